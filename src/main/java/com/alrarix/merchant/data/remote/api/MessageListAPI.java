/*
 * Declares a Retrofit call that lists Message items for a given session and login, sending
 * sessionId under the wire name session_id together with loginid, method and namespace.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Message;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageListAPI {
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<List<Message>>> getMessageList(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("session_id") String sessionId,
            @Field("loginid") String loginid);
}
