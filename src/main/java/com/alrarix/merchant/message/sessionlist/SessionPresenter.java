/*
 * Loads the merchant's session list over HTTP and forwards the result to the session view. Each
 * load is an RxJava observer kept in a CompositeDisposable so unsubscribe can cancel it, and the
 * merchant passed in supplies the uid for the request.
 */
package com.alrarix.merchant.message.sessionlist;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.module.Session;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SessionPresenter implements SessionContract.Presenter{
    private SessionContract.View sessionView;
    private IModule httpUtil;
    private CompositeDisposable mCompositeDisposable;

    private Merchant merchant;

    public SessionPresenter(SessionContract.View sessionView, IModule httpUtil, Merchant merchant) {
        this.sessionView = sessionView;
        this.httpUtil = httpUtil;
        this.merchant = merchant;

        mCompositeDisposable = new CompositeDisposable();
        // Registering with the view here means the view can call subscribe as soon as it resumes.
        sessionView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        Observable<BaseHttpResponse<List<Session>>> o = httpUtil.getSessionList("getSessionList", "Merchant", merchant.getUid());
        DisposableObserver<BaseHttpResponse<List<Session>>> disposableSubscriber = new DisposableObserver<BaseHttpResponse<List<Session>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                sessionView.startRequestData("getSessionList");
            }

            @Override
            public void onNext(BaseHttpResponse<List<Session>> listBaseHttpResponse) {
                int code = listBaseHttpResponse.getCode();
                // Only code 200 delivers the list; other codes still pass the server info to
                // finishRequestData.
                if (code == 200) {
                    sessionView.onRequestSessionDataBack(listBaseHttpResponse.getData());
                }
                sessionView.finishRequestData("getSessionList", code, listBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                sessionView.finishRequestData("getSessionList", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                // Runs after onNext, so a normal load ends with a second finishRequestData call
                // carrying 0 and an empty string, which the view does not toast.
                sessionView.finishRequestData("getSessionList", 0, "");
            }
        };
        o.subscribe(disposableSubscriber);
        mCompositeDisposable.add(disposableSubscriber);
    }

    @Override
    public void unsubscribe() {
        // clear rather than dispose, so the next onResume can subscribe again with the same
        // composite.
        mCompositeDisposable.clear();
    }
}
