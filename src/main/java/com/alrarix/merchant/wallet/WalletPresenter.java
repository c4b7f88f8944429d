/*
 * Fetches the merchant's account summary and reports the progress and result to the wallet view.
 * Each subscribe starts a new request, and its observer is kept in a CompositeDisposable.
 * unsubscribe clears that container, so late responses are dropped while later subscribes still
 * work.
 */
package com.alrarix.merchant.wallet;

import com.alrarix.merchant.data.module.Account;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class WalletPresenter implements WalletContract.Presenter {
    private WalletContract.View fragment;
    private IModule httpUtil;
    private Merchant merchant;
    private CompositeDisposable mCompositeDisposable;

    public WalletPresenter(WalletContract.View fragment, IModule httpUtil, Merchant merchant){
        this.fragment = fragment;
        this.httpUtil = httpUtil;
        this.merchant = merchant;
        mCompositeDisposable = new CompositeDisposable();
        // Registers itself with the view, so building the presenter is what wires the two
        // together.
        fragment.setPresenter(this);
    }
    @Override
    public void subscribe() {
        // The request is keyed by the merchant's uid, so merchant must not be null.
        Observable<BaseHttpResponse<Account>> observable = httpUtil.getMerchantAccount("getMerchantAccount", "Merchant", merchant.getUid());
        DisposableObserver<BaseHttpResponse<Account>> observer = new DisposableObserver<BaseHttpResponse<Account>>() {
            @Override
            protected void onStart() {
                super.onStart();
                fragment.startRequestData("getAccountInfo");
            }

            @Override
            public void onNext(BaseHttpResponse<Account> accountBaseHttpResponse) {
                int code = accountBaseHttpResponse.getCode();
                if (code == 200){
                    fragment.onRequestMerchantAccountBack(accountBaseHttpResponse.getData());
                }
                // Runs for every response, so the loading indicator is restored after failure
                // codes as well.
                fragment.finishRequestData("getAccountInfo", code, accountBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                fragment.finishRequestData("getAccountInfo", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                // After a normal onNext, this reports finish a second time with code 0 and an
                // empty message, which the view does not toast.
                fragment.finishRequestData("getAccountInfo", 0,"");
            }
        };
        observable.subscribe(observer);
        // Adding the observer lets clear() dispose it. Unlike dispose(), clear() leaves the
        // container usable for the next subscribe.
        mCompositeDisposable.add(observer);
    }

    @Override
    public void unsubscribe() {
        //解除订阅，防止内存泄漏问题
        mCompositeDisposable.clear();
    }
}
