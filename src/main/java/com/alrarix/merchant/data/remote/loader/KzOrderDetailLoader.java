/*
 * Loads one Kz order's detail by its id. The proxy is created from the shared
 * RetrofitServiceManager when the loader is built, and the call is wrapped by
 * BaseLoader.configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.KzOrderDetailAPI;

import io.reactivex.Observable;

public class KzOrderDetailLoader extends BaseLoader {
    private KzOrderDetailAPI api = RetrofitServiceManager.getInstance().create(KzOrderDetailAPI.class);

    public Observable<BaseHttpResponse<KzOrderDetail>> getKzOrderDetail(
            String method,
            String namespace,
            String kzOrderId) {
        return configObservable(api.getKzOrderDetail(method, namespace, kzOrderId));
    }
}
