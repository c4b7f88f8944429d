/*
 * Runs the ship screen's two network calls through IModule: fetching shipping companies by login
 * id, and submitting an order's shipping details. orderType, orderId and loginId are fixed at
 * construction, so the fragment passes only per-submit values. Each call's observer shows loading
 * in onStart and passes a 200 response's data to the view. It reports through finishRequestData,
 * using the action name the fragment checks. Every observer goes into one CompositeDisposable,
 * which unsubscribe clears.
 */
package com.alrarix.merchant.order.ship;

import com.alrarix.merchant.data.module.Ship;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class OrderShipPresenter implements OrderShipContract.Presenter {

    private OrderShipContract.View fragment;
    private IModule httpUtil;
    private CompositeDisposable mCompositeDisposable;
    private String orderType;
    private String orderId;
    private String loginId;

    public OrderShipPresenter(OrderShipContract.View fragment,
                              IModule httpUtil,
                              String orderType,
                              String orderId,
                              String loginId) {
        this.fragment = fragment;
        this.httpUtil = httpUtil;
        this.orderType = orderType;
        this.orderId = orderId;
        this.loginId = loginId;
        this.mCompositeDisposable = new CompositeDisposable();
        // Registers itself with the fragment, so construction alone completes the wiring.
        fragment.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Called from the fragment's onResume, so the company list is refetched on every resume.
        getShipName(loginId);
    }

    @Override
    public void unsubscribe() {
        // clear disposes the current observers but leaves the composite usable, so the next
        // subscribe can add new ones.
        mCompositeDisposable.clear();
    }

    @Override
    public void getShipName(String loginId) {
        Observable<BaseHttpResponse<List<Ship>>> observable
                = httpUtil.getShipName("getShipName", "Merchant", loginId);

        DisposableObserver<BaseHttpResponse<List<Ship>>> disposableObserver
                = new DisposableObserver<BaseHttpResponse<List<Ship>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                fragment.startRequestData("getShipName");
            }

            @Override
            public void onNext(BaseHttpResponse<List<Ship>> listBaseHttpResponse) {
                int code = listBaseHttpResponse.getCode();
                // Only a 200 response delivers its data; finishRequestData still gets the real
                // code, so a failure message appears as a toast.
                if (code == 200) {
                    fragment.onShipNameBack(listBaseHttpResponse.getData());
                }
                // For a successful response this runs with 200, and onComplete then calls it again
                // with 0 and empty info, which shows nothing.
                fragment.finishRequestData("getShipName", code, listBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                // Errors are reported as code 0 with the message RetrofitException derives from
                // the throwable.
                fragment.finishRequestData("getShipName", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                fragment.finishRequestData("getShipName", 0, "");
            }
        };

        observable.subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }

    @Override
    public void orderShip(String shipId, String shipSn, String shipName) {
        // orderType already holds the converted value; for example, "OrderManage" from the caller
        // arrives here as "common_order".
        Observable<BaseHttpResponse<Object>> observable
                = httpUtil.orderShip("orderShip",
                "Merchant",
                orderType,
                orderId,
                shipId,
                shipSn,
                shipName);

        DisposableObserver<BaseHttpResponse<Object>> disposableObserver
                = new DisposableObserver<BaseHttpResponse<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                fragment.startRequestData("orderShip");
            }

            @Override
            public void onNext(BaseHttpResponse<Object> objectBaseHttpResponse) {
                int code = objectBaseHttpResponse.getCode();
                if (code == 200) {
                    // onOrderShipBack runs before finishRequestData, so on success the activity
                    // has already been asked to finish when the button is re-enabled.
                    fragment.onOrderShipBack(code, objectBaseHttpResponse.getInfo());
                }
                fragment.finishRequestData("orderShip", code, objectBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                fragment.finishRequestData("orderShip", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                fragment.finishRequestData("orderShip", 0, "");
            }
        };

        observable.subscribe(disposableObserver);
        // Keeping the observer here lets unsubscribe cancel a ship request that is still in
        // flight.
        mCompositeDisposable.add(disposableObserver);
    }
}
