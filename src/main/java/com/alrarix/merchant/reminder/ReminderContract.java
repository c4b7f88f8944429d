/*
 * Pairs the reminder screen's view with its presenter. The presenter loads reminder orders and
 * marks one order as checked, and it reports results back through the view callbacks.
 */
package com.alrarix.merchant.reminder;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.ReminderOrder;

import java.util.List;

public interface ReminderContract {
    interface View extends IView<Presenter> {
        /**
         * 获取数据返回数据
         */
        void onRequestReminderDataBack(List<ReminderOrder> reminderOrders);
        /**
         * 查询订单点击返回数据
         */
        void onRequestCheckReminderDataBack(String orderId,int code, String info);


    }

    interface Presenter extends IPresenter {
        void checkReminder(String orderId);
    }
}
