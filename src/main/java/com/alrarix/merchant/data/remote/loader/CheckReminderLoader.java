/*
 * Wraps the reminder-detail check endpoint. The API proxy comes from the shared
 * RetrofitServiceManager instance, and each call's Observable goes through
 * BaseLoader.configObservable before it is returned.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.CheckReminderAPI;

import io.reactivex.Observable;

public class CheckReminderLoader extends BaseLoader {
    private CheckReminderAPI api = RetrofitServiceManager.getInstance().create(CheckReminderAPI.class);

    public Observable<BaseHttpResponse<Object>> checkReminderDetail(
            String method,
            String namespace,
            String orderId) {
        return configObservable(api.checkReminderDetail(method, namespace, orderId));
    }
}
