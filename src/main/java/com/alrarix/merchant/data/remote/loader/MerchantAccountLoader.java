/*
 * Fetches the account data for a login id. The MerchantAccountAPI proxy comes from the shared
 * RetrofitServiceManager, and the call is returned through BaseLoader.configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Account;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.MerchantAccountAPI;

import io.reactivex.Observable;

public class MerchantAccountLoader extends BaseLoader {
    private MerchantAccountAPI api = RetrofitServiceManager.getInstance().create(MerchantAccountAPI.class);
    public Observable<BaseHttpResponse<Account>> getMerchantAccount(
            String method,
            String namespace,
            String loginId) {
        return configObservable(api.getMerchantAccount(method, namespace, loginId));
    }
}
