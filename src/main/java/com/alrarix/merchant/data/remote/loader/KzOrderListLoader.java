/*
 * Fetches one page of Kz orders for a shop and an order status. All arguments, including the page
 * number as a string, are forwarded to KzOrderListAPI, and the Observable goes through
 * configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.KzOrder;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.KzOrderListAPI;

import io.reactivex.Observable;

import java.util.List;

public class KzOrderListLoader extends BaseLoader {
    private KzOrderListAPI api = RetrofitServiceManager.getInstance().create(KzOrderListAPI.class);

    public Observable<BaseHttpResponse<List<KzOrder>>> getKzOrderList(
            String method,
            String namespace,
            String shop_id,
            String order_status,
            String current_page
    ) {
        return configObservable(api.getKzOrderList(method, namespace, shop_id, order_status, current_page));
    }
}
