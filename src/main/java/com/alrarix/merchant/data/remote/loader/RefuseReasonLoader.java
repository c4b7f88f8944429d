/*
 * Rejects a refund for a rebate id with a description text. receivestatus is the only int argument
 * and is passed through as is; the call is wrapped by configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.RefuseReasonAPI;

import io.reactivex.Observable;

public class RefuseReasonLoader extends BaseLoader {
    private RefuseReasonAPI api = RetrofitServiceManager.getInstance().create(RefuseReasonAPI.class);

    public Observable<BaseHttpResponse<Object>> RefuseRefund(
            String method,
            String namespace,
            String rebateid,
            String desc,
            int receivestatus){
        return configObservable(api.RefuseRefund(method,namespace,rebateid,desc,receivestatus));
    }
}
