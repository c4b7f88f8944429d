/*
 * Fetches the messages of one chat session for a login id as a list. Session id and login id are
 * forwarded unchanged to MessageListAPI, and configObservable wraps the Observable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Message;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.MessageListAPI;

import io.reactivex.Observable;

import java.util.List;

public class MessageListLoader extends BaseLoader {
    private MessageListAPI api = RetrofitServiceManager.getInstance().create(MessageListAPI.class);

    public Observable<BaseHttpResponse<List<Message>>> getMessageList(
            String method,
            String namespace,
            String session_id,
            String login_id
    ) {
        return configObservable(api.getMessageList(method, namespace, session_id, login_id));
    }
}
