/*
 * Loads one order's detail and submits pickup requests for the order detail view, turning each
 * HTTP reply into view callbacks. Every request is a DisposableObserver that reports its start,
 * calls the data callback on code 200, then reports completion or error. Each observer is kept in
 * a CompositeDisposable so unsubscribe can cancel it. The catalog and id given at construction
 * decide which of the two detail requests runs whenever subscribe is called.
 */
package com.alrarix.merchant.order.detail;

import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.OrderDetail;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    /**
     * Receives every callback; the observers call it directly.
     */
    private OrderDetailContract.View fragment;

    private IModule httpUtil;

    /**
     * "OrderManage" selects the regular detail request, anything else the Kz one.
     */
    private String orderType;

    private String orderId;

    /**
     * Holds the in-flight observers so unsubscribe can cancel them together.
     */
    private CompositeDisposable mCompositeDisposable;

    public OrderDetailPresenter(OrderDetailContract.View fragment, IModule httpUtil,
            String orderType, String orderId) {
        this.fragment = fragment;
        this.httpUtil = httpUtil;
        this.orderType = orderType;
        this.orderId = orderId;
        mCompositeDisposable = new CompositeDisposable();
        // The presenter registers itself with the view, so the view holds it as soon as this
        // object exists.
        this.fragment.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Re-requests with the stored catalog and id; the view calls this on every resume.
        getOrderDetail(orderType, orderId);
    }

    @Override
    public void unsubscribe() {
        // clear disposes the observers but, unlike dispose, leaves the container usable, so the
        // next subscribe can add requests.
        mCompositeDisposable.clear();
    }

    @Override
    public void getOrderDetail(String orderCatalog, String orderNo) {
        // orderCatalog must be non-null; any value other than "OrderManage", including an unknown
        // one, loads the Kz detail.
        if (orderCatalog.equals("OrderManage")) {
            getNormalOrderDetail(orderNo);
        } else {
            getKuaizhuanOrderDetail(orderNo);
        }
    }

    @Override
    public void orderZiti(String orderNo) {
        Observable<BaseHttpResponse<Object>> observable =
                httpUtil.orderZiti("orderZiti", "Merchant", orderNo);
        DisposableObserver<BaseHttpResponse<Object>> observer =
                new DisposableObserver<BaseHttpResponse<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs when the observer subscribes, before any reply, so the
                        // loading view shows first.
                        fragment.startRequestData("orderZiti");
                    }

                    @Override
                    public void onNext(BaseHttpResponse<Object> baseHttpResponse) {
                        int code = baseHttpResponse.getCode();
                        // Only 200 closes the activity; any other code skips that and leaves the
                        // server info for finishRequestData to toast.
                        if (code == 200) {
                            fragment.onOrderZitiBack(code, baseHttpResponse.getInfo());
                        }
                        fragment.finishRequestData("orderZiti", code, baseHttpResponse.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors report code 0, so the view treats them as failures and toasts the
                        // message.
                        fragment.finishRequestData("orderZiti", 0, RetrofitException.getMessage
                                (e));
                    }

                    @Override
                    public void onComplete() {
                        // Code 0 with empty info only hides the loading view again; the view
                        // toasts nothing for empty info.
                        fragment.finishRequestData("orderZiti", 0, "");
                    }
                };
        observable.subscribe(observer);
        // Added after subscribing so unsubscribe can dispose it while the request is in flight.
        mCompositeDisposable.add(observer);
    }

    private void getNormalOrderDetail(String orderNo) {
        Observable<BaseHttpResponse<OrderDetail>> observable =
                httpUtil.getOrderDetail("getorderDetail", "Merchant", orderNo);
        DisposableObserver<BaseHttpResponse<OrderDetail>> observer =
                new DisposableObserver<BaseHttpResponse<OrderDetail>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The action name is only a label; the view's startRequestData ignores it.
                        fragment.startRequestData("getNormalOrderDetail");
                    }

                    @Override
                    public void onNext(BaseHttpResponse<OrderDetail> orderBaseHttpResponse) {
                        int code = orderBaseHttpResponse.getCode();
                        // Non-200 replies skip the data callback, so the children keep what they
                        // showed before.
                        if (code == 200) {
                            fragment.onOrderDetailBack(orderBaseHttpResponse.getData());
                        }
                        fragment.finishRequestData("getNormalOrderDetail", code,
                                orderBaseHttpResponse.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.finishRequestData("getNormalOrderDetail", 0,
                                RetrofitException.getMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        fragment.finishRequestData("getNormalOrderDetail", 0, "");
                    }
                };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    private void getKuaizhuanOrderDetail(String orderNo) {
        Observable<BaseHttpResponse<KzOrderDetail>> observable =
                httpUtil.getKzOrderDetail("kzOrderDetail", "Merchant", orderNo);
        DisposableObserver<BaseHttpResponse<KzOrderDetail>> observer =
                new DisposableObserver<BaseHttpResponse<KzOrderDetail>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        fragment.startRequestData("getKzOrderDetail");
                    }

                    @Override
                    public void onNext(BaseHttpResponse<KzOrderDetail> kzOrderBaseHttpResponse) {
                        int code = kzOrderBaseHttpResponse.getCode();
                        if (code == 200) {
                            // Same flow as the regular request, but the data goes to the Kz
                            // callback, whose lack of a freight style puts the order on the
                            // shipping path.
                            fragment.onKuaizhuanOrderDetailBack(kzOrderBaseHttpResponse.getData());
                        }
                        fragment.finishRequestData("getKzOrderDetail", code,
                                kzOrderBaseHttpResponse.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.finishRequestData("getKzOrderDetail", 0,
                                RetrofitException.getMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        fragment.finishRequestData("getKzOrderDetail", 0, "");
                    }
                };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }

}
