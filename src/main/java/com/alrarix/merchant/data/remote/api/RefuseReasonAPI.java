/*
 * Declares a Retrofit call that posts a rebateid, a desc text and an int receivestatus, and reads
 * the reply with an untyped Object payload.
 */
package com.alrarix.merchant.data.remote.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RefuseReasonAPI {
    /**
     * Retrofit encodes the int receivestatus in the form as its decimal string.
     */
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Object>> RefuseRefund(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("rebateid") String rebateid,
            @Field("desc") String desc,
            @Field("receivestatus") int receivestatus);
}
