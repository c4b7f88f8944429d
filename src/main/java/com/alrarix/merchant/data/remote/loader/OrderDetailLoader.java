/*
 * Loads the detail of a single order by its id. The OrderDetailAPI proxy comes from the shared
 * RetrofitServiceManager, and the call is returned through configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.OrderDetail;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.OrderDetailAPI;

import io.reactivex.Observable;

public class OrderDetailLoader extends BaseLoader {
    private OrderDetailAPI api = RetrofitServiceManager.getInstance().create(OrderDetailAPI.class);

    public Observable<BaseHttpResponse<OrderDetail>> getOrderDetail(
            String method,
            String namespace,
            String orderId) {
        return configObservable(api.getOrderDetail(method, namespace, orderId));
    }
}
