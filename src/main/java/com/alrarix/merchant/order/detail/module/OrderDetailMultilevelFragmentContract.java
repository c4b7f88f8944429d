/*
 * Links an order-detail parent fragment, which performs order operations, with child fragments
 * that receive one of two order detail types.
 */
package com.alrarix.merchant.order.detail.module;

import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.OrderDetail;

public interface OrderDetailMultilevelFragmentContract {
    interface ParentFragment {
        void doOrderOperate(String orderType, String orderId, int action);
    }

    interface SubFragment {
        void onOrderDetailBack(OrderDetail orderDetail);
        void onKzOrderDetailBack(KzOrderDetail kzOrderDetail);
    }
}
