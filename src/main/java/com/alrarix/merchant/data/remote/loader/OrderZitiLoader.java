/*
 * Sends the ziti action for one order id. The response payload is an untyped Object, and the
 * Observable is wrapped by configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.OrderZitiAPI;

import io.reactivex.Observable;

public class OrderZitiLoader extends BaseLoader {
    private OrderZitiAPI api = RetrofitServiceManager.getInstance().create(OrderZitiAPI.class);

    public Observable<BaseHttpResponse<Object>> orderZiti(
            String method,
            String namespace,
            String orderId) {
        return configObservable(api.orderZiti(method, namespace, orderId));
    }
}
