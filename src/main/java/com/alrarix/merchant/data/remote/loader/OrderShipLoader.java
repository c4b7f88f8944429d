/*
 * Submits shipping data for an order: order type, order id, ship id, ship number and ship name.
 * The response carries an untyped Object payload, and the call goes through configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.OrderShipAPI;

import io.reactivex.Observable;

public class OrderShipLoader extends BaseLoader {
    private OrderShipAPI api = RetrofitServiceManager.getInstance().create(OrderShipAPI.class);

    public Observable<BaseHttpResponse<Object>> orderShip(
            String method,
            String namespace,
            String orderType,
            String orderId,
            String shipId,
            String shipSn,
            String shipName) {
        return configObservable(api.orderShip(method, namespace, orderType, orderId, shipId, shipSn, shipName));
    }
}
