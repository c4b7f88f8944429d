/*
 * Loads merchant information for a login id. The MerchantAPI proxy is created when the loader is
 * built, and each call's Observable passes through configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.MerchantInfo;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.MerchantAPI;

import io.reactivex.Observable;

public class MerchantLoader extends BaseLoader {
    private MerchantAPI api = RetrofitServiceManager.getInstance().create(MerchantAPI.class);

    public Observable<BaseHttpResponse<MerchantInfo>> getMerchantInfo(
            String method,
            String namespace,
            String login_id) {
        return configObservable(api.getMerchantInfo(method, namespace, login_id));
    }
}
