/*
 * Covers two rebate endpoints over one shared RebateAPI proxy: one loads a rebate's detail, the
 * other acts on a rebate order.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.RebateOrderDetail;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.RebateAPI;

import io.reactivex.Observable;

public class RebateLoader extends BaseLoader {
    private RebateAPI api = RetrofitServiceManager.getInstance().create(RebateAPI.class);

    public Observable<BaseHttpResponse<RebateOrderDetail>> getRebateDetail(
            String method,
            String namespace,
            String rebateid) {
        return configObservable(api.getRebateDetail(method, namespace, rebateid));
    }

    /**
     * Passes the rebate id and login id to dealRebateOrder. The reply carries an untyped Object,
     * so callers check only the response wrapper.
     */
    public Observable<BaseHttpResponse<Object>> dealRebateOrder(
            String method,
            String namespace,
            String rebate_id,
            String loginid){
        return configObservable(api.dealRebateOrder(method, namespace, rebate_id, loginid));
    }

}
