/*
 * Declares a Retrofit call that posts method, namespace and loginid and parses the reply into
 * MerchantInfo, not the Merchant type that HomeDataAPI reads.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.MerchantInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MerchantAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<MerchantInfo>> getMerchantInfo(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("loginid") String loginid);
}
