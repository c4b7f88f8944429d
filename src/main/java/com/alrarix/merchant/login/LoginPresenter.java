/*
 * Sends merchant login requests and reports to the login view. onRequestLogin issues a
 * MerchantLogin request, shows loading on subscription, saves and passes on the Merchant only for
 * code 200, then always calls finishRequestData. subscribe starts nothing; unsubscribe clears
 * pending login observers.
 */
package com.alrarix.merchant.login;

import android.content.Context;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.util.MerchantInfoUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * ================================================
 * 登录页面 P 层, 处理业务逻辑
 * ================================================
 */

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View fragment; // fragment UI 显示层接口
    private IModule httpUtil; // model 层，httpUtil 工具类，用以网络请求
    private CompositeDisposable mCompositeDisposable; // 解决rxjava引起的内存泄漏问题
    /**
     * Used only to save the merchant after a successful login; LoginActivity passes itself.
     */
    private Context context; // 上下文

    // LoginContract.View、Context 都是从 LoginActivity 传递过来的
    public LoginPresenter(LoginContract.View fragment, IModule httpUtil, Context context) {
        this.fragment = fragment;
        this.httpUtil = httpUtil;
        this.context = context;
        mCompositeDisposable = new CompositeDisposable();
        // The fragment gets its presenter as soon as this constructor runs.
        fragment.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // 都不做任何网络请求
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear(); // do not send event after activity has been destroyed
    }

    @Override
    public void onRequestLogin(String username, String password) {
        // Each call makes a new observer, so repeated taps run separate requests until unsubscribe
        // clears them all.
        Observable<BaseHttpResponse<Merchant>> observable = httpUtil.login("MerchantLogin", "Merchant", username, password);
        DisposableObserver<BaseHttpResponse<Merchant>> observer = new DisposableObserver<BaseHttpResponse<Merchant>>() {
            @Override
            protected void onStart() {
                super.onStart();
                fragment.startRequestData("login");
            }

            @Override
            public void onNext(BaseHttpResponse<Merchant> merchantBaseHttpResponse) {
                int code = merchantBaseHttpResponse.getCode();
                if (code == 200) {
                    // The merchant is saved before onRequestLoginBack, so the stored copy exists
                    // by the time the view reacts.
                    Merchant merchant = merchantBaseHttpResponse.getData();
                    //登录成功，保存用户信息
                    MerchantInfoUtil.saveMerchantInfo(context, merchant);
                    fragment.onRequestLoginBack(merchant);
                }
                fragment.finishRequestData("login", code, merchantBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                // Errors report code 0 with the RetrofitException message so the view can show it.
                fragment.finishRequestData("login", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                // Completion reports code 0 with empty info, after onNext has already reported the
                // real code.
                fragment.finishRequestData("login", 0, "");
            }
        };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }

}
