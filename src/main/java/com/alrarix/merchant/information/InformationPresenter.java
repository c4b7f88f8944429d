/*
 * Loads the logged-in merchant's details for the information view. subscribe requests
 * getMerchantInfo for the merchant's uid and reports in a fixed order: startRequestData on
 * subscription, onRequestMerchantInfoBack only for code 200, then finishRequestData. Each observer
 * is kept in a CompositeDisposable that unsubscribe clears, so the view's pause stops delivery.
 */
package com.alrarix.merchant.information;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.module.MerchantInfo;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * ================================================
 * 商家信息 P 层, 处理业务逻辑
 * ================================================
 */

public class InformationPresenter implements InformationContract.Presenter {

    private InformationContract.View fragment; // fragment UI 显示层接口
    private HttpUtil httpUtil; // model 层，httpUtil 工具类，用以网络请求
    private Merchant merchant; // 商家用户信息
    private CompositeDisposable mCompositeDisposable; // 解决rxjava引起的内存泄漏问题


    // 构造方法，实例化各属性值
    public InformationPresenter(InformationContract.View fragment, HttpUtil httpUtil, Merchant merchant) {
        this.fragment = fragment;
        this.httpUtil = httpUtil;
        this.merchant = merchant;
        // clear disposes the held observers but keeps this container usable for the next
        // subscribe.
        mCompositeDisposable = new CompositeDisposable();
        // Constructing the presenter is what wires it into the fragment, so this must happen
        // before the fragment resumes.
        fragment.setPresenter(this);
    }

    @Override
    public void subscribe() {
        Observable<BaseHttpResponse<MerchantInfo>> observable = httpUtil.getMerchantInfo("getMerchantInfo", "Merchant", this.merchant.getUid());

        DisposableObserver<BaseHttpResponse<MerchantInfo>> observer = new DisposableObserver<BaseHttpResponse<MerchantInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // onStart runs on subscription, before any emission, so the loading state is shown
                // first.
                fragment.startRequestData("getMerchantInfo");
            }

            @Override
            public void onNext(BaseHttpResponse<MerchantInfo> merchantBaseHttpResponse) {
                int code = merchantBaseHttpResponse.getCode();
                if (code == 200) {
                    fragment.onRequestMerchantInfoBack(merchantBaseHttpResponse.getData());
                }
                // Runs for every response, so a non-200 code with info is toasted and no data is
                // shown.
                fragment.finishRequestData("getMerchantInfo", code, merchantBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                // Failures use code 0 with the RetrofitException message, which the view toasts
                // when non-empty.
                fragment.finishRequestData("getMerchantInfo", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                fragment.finishRequestData("getMerchantInfo", 0, "");
            }
        };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear(); // do not send event after activity has been destroyed
    }
}
