/*
 * Declares a Retrofit form POST keyed by loginid whose reply payload is parsed as an Account; it
 * sends the same three fields as HomeDataAPI and MerchantAPI.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Account;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MerchantAccountAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Account>> getMerchantAccount(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("loginid") String loginid);
}
