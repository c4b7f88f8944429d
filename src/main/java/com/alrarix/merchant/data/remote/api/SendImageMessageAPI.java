package com.alrarix.merchant.data.remote.api;

import com.alrarix.merchant.data.module.Message;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Sends one image message as multipart/form-data; content is the image file part.
 */
public interface SendImageMessageAPI {
    @Multipart
    @POST("shops/ApiRoute.php/")
    Observable<BaseHttpResponse<Message>> sendImageMessage(
            @Part MultipartBody.Part method,
            @Part MultipartBody.Part namespace,
            @Part MultipartBody.Part senderUid,
            @Part MultipartBody.Part receiverUid,
            @Part MultipartBody.Part sessionId,
            @Part MultipartBody.Part messageType,
            @Part MultipartBody.Part content);
}
