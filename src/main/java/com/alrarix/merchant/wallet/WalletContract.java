/*
 * Defines the wallet view, which receives an account summary, and a presenter adding nothing
 * beyond IPresenter.
 */
package com.alrarix.merchant.wallet;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.Account;

public interface WalletContract {

    interface View extends IView<Presenter>{
        void onRequestMerchantAccountBack(Account account);
    }

    interface Presenter extends IPresenter{

    }
}
