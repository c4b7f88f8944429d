/*
 * Declares a Retrofit call that posts method, namespace and loginid as form fields and parses the
 * reply into a BaseHttpResponse carrying a Merchant.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Merchant;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeDataAPI {
    /**
     * Every interface here posts to this same relative path, so the form fields alone set one
     * request apart from another.
     */
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Merchant>> getHomeData(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("loginid") String loginid);
}
