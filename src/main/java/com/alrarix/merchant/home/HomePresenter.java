/*
 * Feeds HomeFragment its merchant data. On each subscribe it first hands over the merchant given
 * at construction, then requests fresh data through HttpUtil and forwards the response. The view
 * learns of each request through startRequestData and finishRequestData, tagged "refresh".
 * Requests are collected in one CompositeDisposable that unsubscribe clears.
 */
package com.alrarix.merchant.home;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class HomePresenter implements HomeContract.Presenter {
    private HomeFragment homeFragment;

    private HttpUtil httpUtil;

    private CompositeDisposable mCompositeDisposable;

    private Merchant merchant;

    public HomePresenter(HomeFragment homeFragment, HttpUtil httpUtil, Merchant merchant) {
        this.homeFragment = homeFragment;
        this.httpUtil = httpUtil;
        this.merchant = merchant;
        mCompositeDisposable = new CompositeDisposable();
        homeFragment.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The stored merchant goes first so the view has data to show, and a merchant to read,
        // before the network answers.
        requestMerchantInfo();
        refreshMerchantInfo();
    }

    @Override
    public void unsubscribe() {
        // clear() disposes pending requests but keeps the container usable, so the next subscribe
        // can add new ones.
        mCompositeDisposable.clear();
    }

    @Override
    public void requestMerchantInfo() {
        homeFragment.initMerchantInfo(merchant);
    }

    @Override
    public void refreshMerchantInfo() {
        // The uid always comes from the merchant passed at construction; refreshed data is sent to
        // the view but not kept here.
        Observable<BaseHttpResponse<Merchant>> observable = httpUtil.getHomeData("Homedata", "Merchant",
                merchant.getUid());
        DisposableObserver<BaseHttpResponse<Merchant>> observer =
                new DisposableObserver<BaseHttpResponse<Merchant>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        homeFragment.startRequestData("refresh");
                    }

                    @Override
                    public void onNext(BaseHttpResponse<Merchant> homeDataBaseHttpResponse) {
                        int code = homeDataBaseHttpResponse.getCode();
                        if (code == 200) {
                            homeFragment.refreshMerchantInfo(homeDataBaseHttpResponse.getData());
                        }
                        homeFragment.finishRequestData("refresh", code, homeDataBaseHttpResponse.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeFragment.finishRequestData("refresh", 0, RetrofitException.getMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        // After a 200 response the view gets two finish calls, first with 200 from
                        // onNext and then with 0 here; HomeFragment acts only on 200.
                        homeFragment.finishRequestData("refresh", 0, "");
                    }
                };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }
}
