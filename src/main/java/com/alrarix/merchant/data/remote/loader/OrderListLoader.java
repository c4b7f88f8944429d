/*
 * Fetches one page of orders for a shop filtered by order status. The page number travels as a
 * string, and all values go unchanged to OrderListAPI before configObservable wraps the call.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Order;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.OrderListAPI;

import io.reactivex.Observable;

import java.util.List;

public class OrderListLoader extends BaseLoader {
    private OrderListAPI api = RetrofitServiceManager.getInstance().create(OrderListAPI.class);

    public Observable<BaseHttpResponse<List<Order>>> getOrderList(
            String method,
            String namespace,
            String shop_id,
            String order_status,
            String current_page) {
        return configObservable(api.getOrderList(method, namespace, shop_id, order_status, current_page));
    }
}
