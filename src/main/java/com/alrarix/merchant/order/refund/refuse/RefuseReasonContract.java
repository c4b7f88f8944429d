/*
 * Pairs a view that receives a result code and info with a presenter that sends a rebate id, a
 * description and a receive status.
 */
package com.alrarix.merchant.order.refund.refuse;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;

public interface RefuseReasonContract {

    interface View extends IView<Presenter> {

        void onRefuseRefund(int code,String info);

    }

    interface Presenter extends IPresenter {

        void onRefuseRefunds(String rebateid,String descrip,int receivestatus);

    }
}
