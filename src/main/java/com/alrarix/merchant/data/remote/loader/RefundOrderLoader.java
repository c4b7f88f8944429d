/*
 * Fetches one page of RebateOrder entries for a login id through RefundOrderListAPI. The page
 * number is a string, and the Observable is wrapped by configObservable before it is returned.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.RebateOrder;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.RefundOrderListAPI;

import io.reactivex.Observable;

import java.util.List;

public class RefundOrderLoader extends BaseLoader {
    private RefundOrderListAPI refundOrderListAPI = RetrofitServiceManager.getInstance().create(RefundOrderListAPI.class);
    public Observable<BaseHttpResponse<List<RebateOrder>>> getRebateOrder(String method, String namespace, String current_page, String loginid){
        return configObservable(refundOrderListAPI.getRebateOrder(method,namespace,current_page,loginid));
    }
}
