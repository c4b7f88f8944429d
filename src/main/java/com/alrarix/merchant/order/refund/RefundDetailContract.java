/*
 * Pairs the refund detail view with its presenter. The presenter loads a rebate's detail and sends
 * the agree action. The view receives the loaded detail with its goods type, then the result code
 * and message of the agree call.
 */
package com.alrarix.merchant.order.refund;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.RebateOrderDetail;

public interface RefundDetailContract {

    interface View extends IView<Presenter>{
        void onRefundDetailDate(RebateOrderDetail rebateOrderDetail,String goodsType);
        void onRefundDetailAgree(int code, String info);
    }

    interface Presenter extends IPresenter{
        void onRefundDetail(String rebateId);
        void onRefundDetailAgree(String rebateId,String loginid);
    }

}
