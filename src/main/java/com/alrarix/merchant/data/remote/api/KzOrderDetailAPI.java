/*
 * Declares one Retrofit form POST that returns a KzOrderDetail; the kzOrderid argument is sent as
 * the kz_orderid field beside method and namespace.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.KzOrderDetail;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface KzOrderDetailAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<KzOrderDetail>> getKzOrderDetail(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("kz_orderid") String kzOrderid);
}
