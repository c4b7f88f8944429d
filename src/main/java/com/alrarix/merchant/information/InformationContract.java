/*
 * Declares the merchant-information MVP pair: a presenter with only lifecycle calls, and a view
 * that receives loaded MerchantInfo.
 */
package com.alrarix.merchant.information;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.MerchantInfo;

public interface InformationContract {

    interface Presenter extends IPresenter {

    }

    interface View extends IView<Presenter> {

        void onRequestMerchantInfoBack(MerchantInfo merchantInfo);

    }

}
