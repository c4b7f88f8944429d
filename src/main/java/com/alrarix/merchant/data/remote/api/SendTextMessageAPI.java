/*
 * Declares a Retrofit call that posts one message and parses the reply as a single Message.
 */
package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Message;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SendTextMessageAPI {
    /**
     * The sender and receiver ids, the session id, the message type and the content are sent under
     * snake_case wire names, and a null argument is left out of the form.
     */
    @FormUrlEncoded
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Message>> sendTextMessage(
            @Field("method") String method,
            @Field("namespace") String namespace,
            @Field("sender_uid") String senderUid,
            @Field("receiver_uid") String receiverUid,
            @Field("session_id") String sessionId,
            @Field("message_type") String messageType,
            @Field("content") String content);
}
