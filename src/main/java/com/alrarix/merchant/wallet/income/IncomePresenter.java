/*
 * Loads a merchant's income log through the remote module and reports each request's progress to
 * the view. The constructor registers itself with the view. Each getIncomeLog call builds an
 * observable keyed by the merchant uid, the time filter and the type filter, then subscribes an
 * observer that reports start, data and finish. The observer is added to a composite so that
 * unsubscribe can cancel requests still in flight.
 */
package com.alrarix.merchant.wallet.income;

import com.alrarix.merchant.data.module.IncomeLog;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class IncomePresenter implements IncomeContract.Presenter {

    private IModule httpUtil;
    private Merchant merchant;
    private IncomeContract.View fragment;
    private CompositeDisposable mCompositeDisposable;

    public IncomePresenter(IncomeContract.View fragment, IModule httpUtil, Merchant merchant) {
        this.fragment = fragment;
        this.httpUtil = httpUtil;
        this.merchant = merchant;
        this.mCompositeDisposable = new CompositeDisposable();
        this.fragment.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes pending observers but keeps the composite usable, so getIncomeLog still
        // works after this call.
        mCompositeDisposable.clear();
    }

    @Override
    public void getIncomeLog(String selecttime, String incomeType) {
        Observable<BaseHttpResponse<IncomeLog>> observable = httpUtil.getIncomeLog("getIncomeLog", "Merchant", merchant.getUid(), selecttime, incomeType);
        DisposableObserver<BaseHttpResponse<IncomeLog>> disposableObserver = new DisposableObserver<BaseHttpResponse<IncomeLog>>() {
            @Override
            protected void onStart() {
                super.onStart();
                fragment.startRequestData("getIncomeLog");
            }

            @Override
            public void onNext(BaseHttpResponse<IncomeLog> value) {
                String info = value.getInfo();
                int code = value.getCode();
                // Data reaches the view only for codes 200 and 5008, but finish is reported for
                // every response with the server's code and info.
                if (code == 200 || code == 5008) {
                    fragment.onIncomeLogBack(value.getData());
                }
                fragment.finishRequestData("getIncomeLog", code, info);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are reported with code 0 and a message taken from the throwable.
                fragment.finishRequestData("getIncomeLog", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                // A successful stream therefore triggers two finish calls: first the server code
                // from onNext, then 0 with empty info here.
                fragment.finishRequestData("getIncomeLog", 0, "");
            }
        };
        observable.subscribe(disposableObserver);
        // Adding the observer to the composite lets unsubscribe dispose this request.
        mCompositeDisposable.add(disposableObserver);
    }
}
