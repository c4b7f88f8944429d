/*
 * Declares the Retrofit login call, which posts username and userpwd as form fields along with
 * method and namespace and parses a Merchant from the reply.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Merchant;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Merchant>> login(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("username") String username,
            @Field("userpwd") String userpwd);
}
