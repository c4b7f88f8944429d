/*
 * Declares a Retrofit form POST that sends an order's shipping details and reads the reply with an
 * untyped Object payload.
 */
package com.alrarix.merchant.data.remote.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderShipAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Object>> orderShip(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("order_type") String orderType,
            @Field("orderid") String orderid,
            @Field("shipid") String shipid,
            @Field("shipsn") String shipSN,
            @Field("shipname") String shipName);
}
