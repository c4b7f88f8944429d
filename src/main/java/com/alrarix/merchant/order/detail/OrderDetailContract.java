/*
 * Declares the two sides that an order detail screen links together. The presenter loads an order
 * or submits a pickup, and the view receives each result through one callback per request.
 */
package com.alrarix.merchant.order.detail;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.OrderDetail;

public interface OrderDetailContract {

    interface View extends IView<Presenter> {

        void onOrderDetailBack(OrderDetail data);

        void onKuaizhuanOrderDetailBack(KzOrderDetail data);

        void onOrderZitiBack(int code, String info);

    }

    interface Presenter extends IPresenter {

        void getOrderDetail(String orderCatalog, String orderId);

        void orderZiti(String orderNo);

    }

}
