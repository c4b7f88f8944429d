/*
 * Declares a Retrofit call that posts method, namespace and loginid and parses the reply into a
 * list of Session records; no paging field is sent.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Session;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SessionListAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<List<Session>>> getSessionList(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("loginid") String loginid);
}
