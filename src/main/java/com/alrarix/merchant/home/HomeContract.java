/*
 * Pairs the home presenter's calls for stored and refreshed merchant data with the view callbacks
 * that receive each merchant.
 */
package com.alrarix.merchant.home;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.Merchant;

public interface HomeContract {
    interface Presenter extends IPresenter{
        //从内存中获取用户信息
        void requestMerchantInfo();
        //刷新用户信息
        void refreshMerchantInfo();
    }

    interface View extends IView<Presenter>{
        void initMerchantInfo(Merchant merchant);
        void refreshMerchantInfo(Merchant merchant);
    }
}
