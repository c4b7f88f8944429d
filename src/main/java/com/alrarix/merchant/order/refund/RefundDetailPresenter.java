package com.alrarix.merchant.order.refund;

import com.alrarix.merchant.data.module.RebateOrderDetail;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads one refund detail and sends the merchant's agree action. All requests are held in one
 * CompositeDisposable, which is cleared by unsubscribe.
 */
public class RefundDetailPresenter implements RefundDetailContract.Presenter {

    private RefundDetailContract.View mView;
    private IModule httpUtil;
    private CompositeDisposable mCompositeDisposable;
    private String rebateid;
    private String goodsType;

    public RefundDetailPresenter(RefundDetailContract.View view, IModule httpUtil, String rebateid, String goodsType) {
        mView = view;
        this.httpUtil = httpUtil;
        this.rebateid = rebateid;
        this.mCompositeDisposable = new CompositeDisposable();
        // Registers itself with the view during construction, so the view has its presenter before
        // any lifecycle callback calls subscribe.
        mView.setPresenter(this);
        this.goodsType=goodsType;
    }

    @Override
    public void onRefundDetail(String rebateid) {
        Observable<BaseHttpResponse<RebateOrderDetail>> observable = httpUtil.getRebateDetail("getRebateDetail", "Merchant", rebateid);
        DisposableObserver<BaseHttpResponse<RebateOrderDetail>> disposableObserver = new DisposableObserver<BaseHttpResponse<RebateOrderDetail>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mView.startRequestData("getRebateDetail");
            }

            @Override
            public void onNext(BaseHttpResponse<RebateOrderDetail> value) {
                int code = value.getCode();
                // Only code 200 delivers the detail; any other code still reaches
                // finishRequestData with the server's info, so the view can show it.
                if (code == 200) {
                    mView.onRefundDetailDate(value.getData(),goodsType);
                }
                // finishRequestData runs twice: once here, and again from onComplete with code 0.
                mView.finishRequestData("getRebateDetail", code, value.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                mView.finishRequestData("getRebateDetail", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                mView.finishRequestData("getRebateDetail", 0, "");
            }
        };

        observable.subscribe(disposableObserver);
        // The observer is added after subscribe, which also triggers onStart. A clear() therefore
        // disposes both finished and in-flight requests.
        mCompositeDisposable.add(disposableObserver);
    }

    @Override
    public void onRefundDetailAgree(String rebateid, String loginid) {
        Observable<BaseHttpResponse<Object>> observable = httpUtil.dealRebateOrder("dealRebateOrder", "Merchant", rebateid, loginid);
        DisposableObserver<BaseHttpResponse<Object>> disposableObserver = new DisposableObserver<BaseHttpResponse<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mView.startRequestData("dealRebateOrder");
            }

            @Override
            public void onNext(BaseHttpResponse<Object> value) {
                int code = value.getCode();
                // Every code reaches the view, which keeps the agreed state only for 200 and
                // shows the server's info for any other code.
                mView.onRefundDetailAgree(code, value.getInfo());
                mView.finishRequestData("dealRebateOrder", code, value.getInfo());

            }

            @Override
            public void onError(Throwable e) {
                mView.onRefundDetailAgree(0, RetrofitException.getMessage(e));
                mView.finishRequestData("dealRebateOrder", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                mView.finishRequestData("dealRebateOrder", 0, "");
            }
        };

        observable.subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }


    @Override
    public void subscribe() {
        onRefundDetail(rebateid);
    }

    @Override
    public void unsubscribe() {
        // clear() leaves the container usable, so a later subscribe can add new requests.
        // dispose() would make the container reject them.
        mCompositeDisposable.clear();
    }
}
