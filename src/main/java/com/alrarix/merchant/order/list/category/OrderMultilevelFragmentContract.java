/*
 * Defines the two sides of the conversation between the order-list parent fragment and its status
 * tabs. A tab calls ParentFragment methods with an order status, an operate tag and a page number,
 * and the parent answers through the matching SubFragment callback, passing the status, tag and
 * page back with the list of orders or refund records. Each request kind pairs with one callback:
 * initial data, pull-down refresh, pull-up paging, self-pickup and the three refund loads.
 */
package com.alrarix.merchant.order.list.category;

import com.alrarix.merchant.data.module.OrderListDataAble;
import com.alrarix.merchant.data.module.RebateOrder;

import java.util.List;

public interface OrderMultilevelFragmentContract {
    interface ParentFragment{
        /**
         * currentPage is passed as a string; the caller formats the page number itself, for
         * example "1".
         */
        public void requestInitialData(String orderStatus, String operate, String currentPage);
        public void pullDownRefresh(String orderStatus, String operate, String currentPage);
        public void pullUpAddData(String orderStatus, String operate, String currentPage);
        public void itemOnClick(String orderId);
        public void buttonOnClick(String orderId, String operate);
        public void orderZiti(String orderStatus, String orderId);
        public void onPullDownRefreshRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders);
        public void onPullUpAddRefundDataBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders);
    }

    interface SubFragment{
        public void onRequestInitialDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles);
        public void onPullDownRefreshBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles);
        public void onPullUpAddDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles);
        public void onOrderZitiBack(String orderStatus, int code, String info);
        /**
         * Receives the action tag together with a result code and message, so the tab can stop its
         * loading state whatever the outcome.
         */
        public void finishRequestData(String action, int code, String info);
        public void onRequestInitRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders);
        public void onPullDownRefreshRefundBack(String current_page, String operate, String loginid, List<RebateOrder>rebateOrders);
        public void onPullUpAddRefundDataBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders);
    }

}
