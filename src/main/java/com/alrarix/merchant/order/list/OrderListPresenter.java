/*
 * Loads paged merchant order lists through IModule and passes them to the order list view, and
 * sends one order action, orderZiti. The view calls requestInitialData, pullDownRefresh or
 * pullUpAddData, and orderType plus orderStatus pick one of three private request methods. Each
 * request clears the shared CompositeDisposable, subscribes a new observer and wraps the call in
 * startRequestData/finishRequestData, keyed by "orderStatus&operate". On code 200 it flattens the
 * orders into head, goods and foot rows for the view. unsubscribe clears every pending request.
 */
package com.alrarix.merchant.order.list;

import com.alrarix.merchant.data.module.KzOrder;
import com.alrarix.merchant.data.module.KzOrderGoods;
import com.alrarix.merchant.data.module.KzOrderListFootModel;
import com.alrarix.merchant.data.module.KzOrderListGoodsModel;
import com.alrarix.merchant.data.module.KzOrderListHeadModel;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.module.Order;
import com.alrarix.merchant.data.module.OrderGoods;
import com.alrarix.merchant.data.module.OrderListDataAble;
import com.alrarix.merchant.data.module.OrderListFootModel;
import com.alrarix.merchant.data.module.OrderListGoodsModel;
import com.alrarix.merchant.data.module.OrderListHeadModel;
import com.alrarix.merchant.data.module.RebateOrder;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one list screen: orderType and merchant are fixed at construction and never
 * change, so routing is the same for every later call.
 */
public class OrderListPresenter implements OrderListContract.Presenter {

    private OrderListContract.View orderListView;
    private IModule httpUtil;
    /**
     * Holds at most one list request at a time, because each list request clears it first; an
     * orderZiti observer can sit here beside it.
     */
    private CompositeDisposable mCompositeDisposable;
    private Merchant merchant;
    private String orderType;

    /**
     * The presenter registers itself on the view here, so the view can call back into it as soon
     * as construction ends.
     */
    public OrderListPresenter(OrderListContract.View orderListView, IModule httpUtil, Merchant merchant, String orderType) {
        this.orderListView = orderListView;
        this.httpUtil = httpUtil;
        this.merchant = merchant;
        this.orderType = orderType;
        this.mCompositeDisposable = new CompositeDisposable();
        orderListView.setPresenter(this);
    }

    /**
     * Nothing loads on subscribe; data only arrives when the view calls one of the request
     * methods.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear disposes every pending observer, so no callback reaches the view afterwards, and
        // it leaves the composite usable for later requests.
        mCompositeDisposable.clear();
    }

    private void requestOrderList(final String method, String namespace, String shopId, final String orderStatus, final String operate, final String currentPage) {
        // Clearing first cancels any request still in flight, including a pending orderZiti, so a
        // slow older page cannot reach the view after a newer one.
        mCompositeDisposable.clear();
        Observable<BaseHttpResponse<List<Order>>> observable = httpUtil.getOrderList(method, namespace, shopId, orderStatus, currentPage);
        DisposableObserver<BaseHttpResponse<List<Order>>> observer = new DisposableObserver<BaseHttpResponse<List<Order>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The tag joins status and operate, for example "is_cancel&init", so the view can
                // match start and finish calls for the same request.
                orderListView.startRequestData(orderStatus + "&" + operate);
            }

            @Override
            public void onNext(BaseHttpResponse<List<Order>> orderBaseHttpResponse) {
                int code = orderBaseHttpResponse.getCode();
                // Any code other than 200 skips the data callbacks but still reaches
                // finishRequestData below, with the server's code and info for the view to show.
                if (code == 200) {
                    List<OrderListDataAble> orderListDataAbles = getOrderListDataAbleFromOrderList(orderBaseHttpResponse.getData());
                    // An operate value other than init, pull_down or pull_up delivers no data,
                    // only the finish call.
                    if (operate.equals("init")) {
                        orderListView.onRequestInitialDataBack(orderStatus, operate, currentPage, orderListDataAbles);
                    } else if (operate.equals("pull_down")) {
                        orderListView.onPullDownRefreshBack(orderStatus, operate, currentPage, orderListDataAbles);
                    } else if (operate.equals("pull_up")) {
                        orderListView.onPullUpAddDataBack(orderStatus, operate, currentPage, orderListDataAbles);
                    }
                }
                // On a normal response this runs with the server code, and then onComplete calls
                // finishRequestData again with code 0 and an empty message, so the view gets two
                // finish calls per request.
                orderListView.finishRequestData(orderStatus + "&" + operate, code, orderBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                // After an error onComplete does not run, so this is the only finish call, with
                // code 0 and the message taken from the Throwable.
                orderListView.finishRequestData(orderStatus + "&" + operate, 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                orderListView.finishRequestData(orderStatus + "&" + operate, 0, "");
            }
        };
        observable.subscribe(observer);
        // The observer is added after subscribe so that a later clear can dispose it; whether
        // onNext has already run by now depends on httpUtil's schedulers.
        mCompositeDisposable.add(observer);
    }

    /**
     * Parameter order differs from the other request methods: page comes before operate, and
     * loginid is the value sent to getRebateOrder. orderStatus is used only in the start and
     * finish tags.
     */
    private void requestRefundOrderList(final String method, String namespace, final String current_page, final String operate, final String loginid, final String orderStatus) {
        mCompositeDisposable.clear();
        Observable<BaseHttpResponse<List<RebateOrder>>> observable = httpUtil.getRebateOrder(method, namespace, current_page, loginid);
        DisposableObserver<BaseHttpResponse<List<RebateOrder>>> observer = new DisposableObserver<BaseHttpResponse<List<RebateOrder>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                orderListView.startRequestData(orderStatus + "&" + operate);
            }

            @Override
            public void onNext(BaseHttpResponse<List<RebateOrder>> listBaseHttpResponse) {
                int code = listBaseHttpResponse.getCode();
                if (code == 200) {
                    // Refund data goes to the view as raw RebateOrder objects, without the row
                    // flattening.
                    List<RebateOrder> rebateOrders = listBaseHttpResponse.getData();
                    if (operate.equals("init")) {
                        // The refund callbacks receive loginid in place of orderStatus.
                        orderListView.onRequestInitRefundBack(current_page, operate, loginid, rebateOrders);
                    } else if (operate.equals("pull_down")) {
                        orderListView.onPullDownRefreshRefundBack(current_page, operate, loginid, rebateOrders);
                    } else if (operate.equals("pull_up")) {
                        orderListView.onPullUpAddRefundDataBack(current_page, operate, loginid, rebateOrders);
                    }
                }
                orderListView.finishRequestData(orderStatus + "&" + operate, code, listBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                orderListView.finishRequestData(orderStatus + "&" + operate, 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                orderListView.finishRequestData(orderStatus + "&" + operate, 0, "");
            }
        };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    /**
     * Same flow as requestOrderList, but it calls getKzOrderList and converts the result with the
     * Kz row builder.
     */
    private void requestKzOrderList(final String method, String namespace, String shopId, final String orderStatus, final String operate, final String currentPage) {
        mCompositeDisposable.clear();
        Observable<BaseHttpResponse<List<KzOrder>>> observable = httpUtil.getKzOrderList(method, namespace, shopId, orderStatus, currentPage);
        DisposableObserver<BaseHttpResponse<List<KzOrder>>> observer = new DisposableObserver<BaseHttpResponse<List<KzOrder>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                orderListView.startRequestData(orderStatus + "&" + operate);
            }

            @Override
            public void onNext(BaseHttpResponse<List<KzOrder>> listBaseHttpResponse) {
                int code = listBaseHttpResponse.getCode();
                if (code == 200) {
                    List<OrderListDataAble> orderListDataAbles = getKzOrderListDataAbleFromOrderList(listBaseHttpResponse.getData());
                    if (operate.equals("init")) {
                        orderListView.onRequestInitialDataBack(orderStatus, operate, currentPage, orderListDataAbles);
                    } else if (operate.equals("pull_down")) {
                        orderListView.onPullDownRefreshBack(orderStatus, operate, currentPage, orderListDataAbles);
                    } else if (operate.equals("pull_up")) {
                        orderListView.onPullUpAddDataBack(orderStatus, operate, currentPage, orderListDataAbles);
                    }
                }
                orderListView.finishRequestData(orderStatus + "&" + operate, code, listBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                orderListView.finishRequestData(orderStatus + "&" + operate, 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                orderListView.finishRequestData(orderStatus + "&" + operate, 0, "");
            }
        };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    /**
     * Turns each order into one head row, one row per goods item and one foot row, in that order.
     * Two orders with 1 and 3 goods give (1+1+1)+(1+3+1) = 8 rows. Every row carries the order id
     * so rows can be traced back to their order. An empty list gives no rows; a null list or a
     * null goods list throws.
     */
    private List<OrderListDataAble> getOrderListDataAbleFromOrderList (List<Order> orderList) {
        List<OrderListDataAble> dataAbleList = new ArrayList<>();
        for (Order order : orderList) {
            OrderListHeadModel headModel = new OrderListHeadModel(order.getId(), order.getUsername(), order.getOrderstatus(), order.getCreatetime(), order.getOrdersn());
            dataAbleList.add(headModel);
            List<OrderGoods> goodsList = order.getOrdergoods();
            for (OrderGoods goods : goodsList) {
                // Goods type is read from the order, not the item, so every item row of one order
                // shares it.
                OrderListGoodsModel goodsModel = new OrderListGoodsModel(order.getId(), goods.getGoodsname(), goods.getGoodsimage(), goods.getSku_name(), goods.getNums(), order.getGoodstype(), goods.getPrice(), goods.getPoint(), goods.getRebatestatus());
                dataAbleList.add(goodsModel);
            }
            // Order status goes on both the head and the foot row.
            OrderListFootModel footModel = new OrderListFootModel(order.getId(), order.getGoodstype(), order.getTotalmoney(), order.getTotalpoint(), order.getMoney(), order.getCoupon(), order.getPoint(), order.getOrderfare(), order.getGetpoint(), order.getFreightstyle(), order.getOrderstatus());
            dataAbleList.add(footModel);
        }
        return dataAbleList;
    }

    /**
     * Builds the same head/goods/foot shape for Kz orders, with fewer fields per row.
     */
    private List<OrderListDataAble> getKzOrderListDataAbleFromOrderList (List<KzOrder> orderList) {
        List<OrderListDataAble> dataAbleList = new ArrayList<>();
        for (KzOrder order : orderList) {
            KzOrderListHeadModel headModel = new KzOrderListHeadModel(order.getId(), order.getUsername(), order.getOrderstatus(), order.getCreate_time(), order.getOrders_sn());
            dataAbleList.add(headModel);
            List<KzOrderGoods> goodsList = order.getOrdergoods();
            for (KzOrderGoods goods : goodsList) {
                // Refund status comes from the order, so all goods rows of one order show the same
                // value.
                KzOrderListGoodsModel goodsModel = new KzOrderListGoodsModel(order.getId(), goods.getGoods_name(), goods.getGoods_img(), goods.getSku_info(), goods.getBuy_num(), goods.getGoods_price(), order.getRefund_status());
                dataAbleList.add(goodsModel);
            }
            KzOrderListFootModel footModel = new KzOrderListFootModel(order.getId(), order.getTotal_money(), order.getReal_pay_money(), order.getFreight_money(), order.getOrderstatus());
            dataAbleList.add(footModel);
        }
        return dataAbleList;
    }

    @Override
    public void requestInitialData(String orderStatus, String operate, String currentPage) {
        // With "OrderManage", status "is_cancel" goes to the rebate endpoint and every other
        // status goes to requestOrderList, with orderType itself as the method name. "getKzOrders"
        // goes to the Kz list. Any other orderType does nothing, not even startRequestData.
        if (orderType.equals("OrderManage")) {
            if (orderStatus.equals("is_cancel")) {
                // The merchant uid is sent as loginid here and as shopId in the other branches.
                requestRefundOrderList("getRebateOrder", "Merchant", currentPage, operate, merchant.getUid(), orderStatus);
            } else {
                requestOrderList(orderType, "Merchant", merchant.getUid(), orderStatus, operate, currentPage);
            }
        } else if (orderType.equals("getKzOrders")) {
            requestKzOrderList(orderType, "Merchant", merchant.getUid(), orderStatus, operate, currentPage);
        }
    }

    /**
     * Routing matches requestInitialData exactly; the caller's operate value, not the method
     * called, decides which view callback fires.
     */
    @Override
    public void pullDownRefresh(String orderStatus, String operate, String currentPage) {
        if (orderType.equals("OrderManage")) {
            if (orderStatus.equals("is_cancel")) {
                requestRefundOrderList("getRebateOrder", "Merchant", currentPage, operate, merchant.getUid(), orderStatus);
            } else {
                requestOrderList(orderType, "Merchant", merchant.getUid(), orderStatus, operate, currentPage);
            }
        } else if (orderType.equals("getKzOrders")) {
            requestKzOrderList(orderType, "Merchant", merchant.getUid(), orderStatus, operate, currentPage);
        }
    }

    /**
     * Same routing again, so paging forward relies on the caller passing the next currentPage
     * together with "pull_up".
     */
    @Override
    public void pullUpAddData(String orderStatus, String operate, String currentPage) {
        if (orderType.equals("OrderManage")) {
            if (orderStatus.equals("is_cancel")) {
                requestRefundOrderList("getRebateOrder", "Merchant", currentPage, operate, merchant.getUid(), orderStatus);
            } else {
                requestOrderList(orderType, "Merchant", merchant.getUid(), orderStatus, operate, currentPage);
            }
        } else if (orderType.equals("getKzOrders")) {
            requestKzOrderList(orderType, "Merchant", merchant.getUid(), orderStatus, operate, currentPage);
        }
    }

    /**
     * Does not clear the composite, so it can run beside a list request, but the next list
     * request's clear cancels it if it is still pending.
     */
    @Override
    public void orderZiti(final String orderStatus, String orderId) {
        Observable<BaseHttpResponse<Object>> observable = httpUtil.orderZiti("orderZiti", "Merchant", orderId);
        DisposableObserver<BaseHttpResponse<Object>> observer = new DisposableObserver<BaseHttpResponse<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The tag uses the fixed word orderZiti in place of operate, which keeps it apart
                // from list request tags for the same status.
                orderListView.startRequestData(orderStatus + "&orderZiti");
            }

            @Override
            public void onNext(BaseHttpResponse<Object> baseHttpResponse) {
                int code = baseHttpResponse.getCode();
                // onOrderZitiBack is called only on code 200; other codes reach the view only
                // through finishRequestData.
                if (code == 200) {
                    orderListView.onOrderZitiBack(orderStatus, code, baseHttpResponse.getInfo());
                }
                orderListView.finishRequestData(orderStatus + "&orderZiti", code, baseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                orderListView.finishRequestData(orderStatus + "&orderZiti", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                // As with the list requests, a successful response leads to a second finish call
                // here, with code 0 and an empty message.
                orderListView.finishRequestData(orderStatus + "&orderZiti", 0, "");
            }
        };
        observable.subscribe(observer);
        mCompositeDisposable.add(observer);
    }
}
