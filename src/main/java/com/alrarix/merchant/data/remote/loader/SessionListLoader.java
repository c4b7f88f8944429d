/*
 * Fetches the list of chat sessions for a login id. The SessionListAPI proxy comes from the shared
 * RetrofitServiceManager, and the Observable passes through configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Session;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.SessionListAPI;

import io.reactivex.Observable;

import java.util.List;

public class SessionListLoader extends BaseLoader {
    private SessionListAPI api = RetrofitServiceManager.getInstance().create(SessionListAPI.class);

    public Observable<BaseHttpResponse<List<Session>>> getSessionList(
            String method,
            String namespace,
            String loginid
    ) {
        return configObservable(api.getSessionList(method, namespace, loginid));
    }
}
