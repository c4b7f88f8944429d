/*
 * Sends an image chat message as a multipart request.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Message;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.SendImageMessageAPI;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class SendImageMessageLoader extends BaseLoader {
    private SendImageMessageAPI api = RetrofitServiceManager.getInstance().create(SendImageMessageAPI.class);

    /**
     * Each argument is an already built MultipartBody.Part rather than a string, so callers form
     * every field, including the image content, before calling. The parts are forwarded in this
     * order to SendImageMessageAPI and wrapped by configObservable.
     */
    public Observable<BaseHttpResponse<Message>> sendImageMessage(
            MultipartBody.Part method,
            MultipartBody.Part namespace,
            MultipartBody.Part sender_uid,
            MultipartBody.Part receiver_uid,
            MultipartBody.Part session_id,
            MultipartBody.Part message_type,
            MultipartBody.Part content) {
        return configObservable(api.sendImageMessage(
                method,
                namespace,
                sender_uid,
                receiver_uid,
                session_id,
                message_type,
                content
        ));
    }
}
