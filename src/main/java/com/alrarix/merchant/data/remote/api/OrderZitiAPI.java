/*
 * Declares a Retrofit call that posts method, namespace and orderid and reads the reply with an
 * untyped Object payload.
 */
package com.alrarix.merchant.data.remote.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderZitiAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Object>> orderZiti(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("orderid") String orderid);
}
