/*
 * Drives the reminder screen. subscribe loads the merchant's reminder orders and checkReminder
 * sends a check request for one order; both are observables whose results go to the view. Each
 * request brackets its work with startRequestData and finishRequestData on the view. Every
 * observer joins one CompositeDisposable, so unsubscribe cancels any request still running.
 */
package com.alrarix.merchant.reminder;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.module.ReminderOrder;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class ReminderPresenter implements ReminderContract.Presenter {
    private ReminderContract.View mView;
    private IModule httpUtil;
    private Merchant merchant;
    /**
     * Holds the observers of all requests; clear disposes them but leaves the container usable, so
     * later requests can still be added.
     */
    private CompositeDisposable mCompositeDisposable;

    public ReminderPresenter(ReminderContract.View view, IModule httpUtil, Merchant merchant) {
        mView = view;
        this.httpUtil = httpUtil;
        this.merchant = merchant;
        mCompositeDisposable = new CompositeDisposable();
        // Registers itself with the view in the constructor, so the view has its presenter as soon
        // as this object is built.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The uid comes from the merchant given to the constructor, so that merchant must be
        // non-null whenever subscribe runs.
        Observable<BaseHttpResponse<List<ReminderOrder>>> observable = httpUtil.getReminderOrder("getReminderOrder","Merchant",merchant.getUid());
        DisposableObserver<BaseHttpResponse<List<ReminderOrder>>> observer = new DisposableObserver<BaseHttpResponse<List<ReminderOrder>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mView.startRequestData("getReminderOrder");
            }

            @Override
            public void onNext(BaseHttpResponse<List<ReminderOrder>> listBaseHttpResponse) {
                int code = listBaseHttpResponse.getCode();
                // Only a 200 response updates the list; every code ends the loading state, so the
                // server's message for another code is shown.
                if (code == 200) {
                    mView.onRequestReminderDataBack(listBaseHttpResponse.getData());
                }
                mView.finishRequestData("getReminderOrder", code, listBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                // An error reports code 0 with the error's message, which the view shows as a
                // toast when the message is not empty.
                mView.finishRequestData("getSessionList", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                // Completion reports code 0 with an empty message, so the view leaves its loading
                // state and shows no toast.
                mView.finishRequestData("getSessionList", 0, "");
            }
        };
        observable.subscribe(observer);
        // Tracked so unsubscribe can dispose it if the response has not arrived yet.
        mCompositeDisposable.add(observer);
    }

    @Override
    public void checkReminder(String orderId) {

        Observable<BaseHttpResponse<Object>> observable = httpUtil.checkReminderDetail("checkReminderDetail","Merchant",orderId);
        DisposableObserver<BaseHttpResponse<Object>> observer = new DisposableObserver<BaseHttpResponse<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mView.startRequestData("checkReminderDetail");
            }

            @Override
            public void onNext(BaseHttpResponse<Object> objectBaseHttpResponse) {
                int code = objectBaseHttpResponse.getCode();
                // Only a 200 answer reaches onRequestCheckReminderDataBack, but finishRequestData
                // runs for every code.
                if (code == 200) {
                    mView.onRequestCheckReminderDataBack(orderId,code, objectBaseHttpResponse.getInfo());
                }
                mView.finishRequestData("checkReminderDetail", code, objectBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                mView.finishRequestData("checkReminderDetail", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                mView.finishRequestData("checkReminderDetail", 0, "");
            }
        };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    @Override
    public void unsubscribe() {
        // Uses clear rather than dispose, so this presenter can still start new requests
        // afterwards.
        mCompositeDisposable.clear();
    }
}
