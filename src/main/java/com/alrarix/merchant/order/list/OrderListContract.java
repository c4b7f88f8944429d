/*
 * Pairs the order list view with its presenter. Each presenter request takes an order status, an
 * operate tag and a page, and its result returns through the matching View callback with those
 * values echoed back. Plain orders arrive as OrderListDataAble lists. Refund data arrives as
 * RebateOrder lists keyed by page, operate and loginid. orderZiti reports only a code and info for
 * the status it was given.
 */
package com.alrarix.merchant.order.list;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.OrderListDataAble;
import com.alrarix.merchant.data.module.RebateOrder;

import java.util.List;

public interface OrderListContract {
    interface View extends IView<Presenter>{
        void onRequestInitialDataBack(String orderStatus,String operate,String currentPage, List<OrderListDataAble> orderListDataAbles);

        void onRequestInitRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders);

        void onPullDownRefreshBack(String orderStatus,String operate,String currentPage,List<OrderListDataAble> orderListDataAbles);

        void onPullDownRefreshRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders);

        void onPullUpAddDataBack(String orderStatus,String operate,String currentPage,List<OrderListDataAble> orderListDataAbles);

        void onPullUpAddRefundDataBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders);

        void onOrderZitiBack(String orderStatus,int code,String info);
    }

    interface Presenter extends IPresenter{
        void requestInitialData(String orderStatus,String operate,String currentPage);

        void pullDownRefresh(String orderStatus,String operate,String currentPage);

        void pullUpAddData(String orderStatus,String operate,String currentPage);

        void orderZiti(String orderStatus,String order_id);
    }
}
