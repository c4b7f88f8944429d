/*
 * Sends the refuse-refund request through IModule and routes the outcome back to the view. Each
 * call builds an RxJava DisposableObserver. Its onStart shows loading, a 200 response goes to
 * onRefuseRefund, every response's code and info to finishRequestData, and errors are reported as
 * code 0 with a message from RetrofitException. Observers are kept in a CompositeDisposable so
 * that unsubscribe can cancel pending requests.
 */
package com.alrarix.merchant.order.refund.refuse;

import android.content.Context;

import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class RefuseReasonPresenter implements RefuseReasonContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private RefuseReasonContract.View view;
    private IModule httpUtil;
    private Context context;

    public RefuseReasonPresenter(RefuseReasonContract.View view,
                             IModule httpUtil,
                             Context context) {
        this.context = context;
        this.view = view;
        this.httpUtil = httpUtil;
        this.mCompositeDisposable = new CompositeDisposable();
        // The presenter registers itself with the view, so the view can call onRefuseRefunds
        // without any further wiring.
        view.setPresenter(this);
    }

    @Override
    public void onRefuseRefunds(String rebateid, String descrip, int receivestatus) {
        Observable<BaseHttpResponse<Object>> observable = httpUtil.RefuseRefund("RefuseRefund", "Merchant", rebateid,descrip,receivestatus);

        DisposableObserver<BaseHttpResponse<Object>> disposableObserver = new DisposableObserver<BaseHttpResponse<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.startRequestData("RefuseRefund");
            }

            @Override
            public void onNext(BaseHttpResponse<Object> objectBaseHttpResponse) {
                int code = objectBaseHttpResponse.getCode();
                // Only code 200 goes to onRefuseRefund; any other code still reaches
                // finishRequestData with the server's info, so the view can show it.
                if (code == 200) {
                    view.onRefuseRefund(code,objectBaseHttpResponse.getInfo());
                }
                view.finishRequestData("RefuseRefund", code, objectBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                view.finishRequestData("RefuseRefund", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                // onComplete always reports code 0 with empty info. finishRequestData has
                // therefore already run once with the response's code before this call.
                view.finishRequestData("RefuseRefund", 0, "");
            }
        };
        observable.subscribe(disposableObserver);
        // Keeping the observer in the composite lets unsubscribe dispose it, which stops further
        // callbacks into the view.
        mCompositeDisposable.add(disposableObserver);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
