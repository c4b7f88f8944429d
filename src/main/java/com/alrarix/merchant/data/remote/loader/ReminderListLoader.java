/*
 * Loads the list of reminder orders for a login id through ReminderListAPI. The proxy is created
 * once per loader, and the Observable goes through configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.ReminderOrder;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.ReminderListAPI;

import io.reactivex.Observable;

import java.util.List;

public class ReminderListLoader extends BaseLoader {
    private ReminderListAPI reminderListAPI = RetrofitServiceManager.getInstance().create(ReminderListAPI.class);
    public Observable<BaseHttpResponse<List<ReminderOrder>>> getReminderOrder(String method, String namespace, String loginid){
        return configObservable(reminderListAPI.getReminderOrder(method,namespace,loginid));
    }
}
