/*
 * Declares a Retrofit call that posts method, namespace and orderid as form fields and reads the
 * reply as a BaseHttpResponse with an untyped Object payload.
 */
package com.alrarix.merchant.data.remote.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CheckReminderAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Object>> checkReminderDetail(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("orderid") String orderid);
}
