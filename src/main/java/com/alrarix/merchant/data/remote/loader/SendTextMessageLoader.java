/*
 * Sends a text chat message from a sender to a receiver within a session and returns the created
 * Message. The seven string arguments go unchanged to SendTextMessageAPI, and configObservable
 * wraps the call.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Message;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.SendTextMessageAPI;

import io.reactivex.Observable;

public class SendTextMessageLoader extends BaseLoader {
    private SendTextMessageAPI api = RetrofitServiceManager.getInstance().create(SendTextMessageAPI.class);

    public Observable<BaseHttpResponse<Message>> sendTextMessage(
            String method,
            String namespace,
            String sender_uid,
            String receiver_uid,
            String session_id,
            String message_type,
            String content) {
        return configObservable(api.sendTextMessage(method, namespace, sender_uid, receiver_uid, session_id, message_type, content));
    }
}
