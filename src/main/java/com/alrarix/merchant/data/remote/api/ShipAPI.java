/*
 * Declares a Retrofit call that posts method, namespace and loginid and parses the reply as a list
 * of Ship records.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Ship;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShipAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<List<Ship>>> getShipName(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("loginid") String loginid);
}
