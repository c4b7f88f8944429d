/*
 * Declares two Retrofit calls on the same path, both keyed by rebateid: one reads a
 * RebateOrderDetail, and the other sends loginid as well.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.RebateOrderDetail;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RebateAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<RebateOrderDetail>> getRebateDetail(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("rebateid") String rebateid);

    /**
     * No typed payload is read back here, so the caller gets only the BaseHttpResponse wrapper
     * with an Object body.
     */
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Object>> dealRebateOrder(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("rebateid") String rebateid,
            @Field("loginid") String loginid);
}
