/*
 * Declares a Retrofit call that posts an orderid with method and namespace and parses an
 * OrderDetail; CheckReminderAPI and OrderZitiAPI send the same three fields.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.OrderDetail;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderDetailAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<OrderDetail>> getOrderDetail(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("orderid") String orderid);
}
