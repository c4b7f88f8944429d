/*
 * Pairs the income log view, which receives one month's log, with a presenter that requests the
 * log by month and type.
 */
package com.alrarix.merchant.wallet.income;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.IncomeLog;

/**
 * 商家端收入明细契约类
 */
public interface IncomeContract {
    interface View extends IView<Presenter>{
        void onIncomeLogBack(IncomeLog incomeLog);
    }

    interface Presenter extends IPresenter{
        void getIncomeLog(String timeStr, String type);
    }
}
