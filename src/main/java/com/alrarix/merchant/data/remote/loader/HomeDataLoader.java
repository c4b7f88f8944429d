/*
 * Fetches home data for a login id as a Merchant response. The API proxy is created once per
 * loader from the shared RetrofitServiceManager, and the call passes through configObservable
 * before it is returned.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.HomeDataAPI;

import io.reactivex.Observable;

public class HomeDataLoader extends BaseLoader {
    private HomeDataAPI api = RetrofitServiceManager.getInstance().create(HomeDataAPI.class);

    public Observable<BaseHttpResponse<Merchant>> getHomeData(
            String method,
            String namespace,
            String login_id
    ) {
        return configObservable(api.getHomeData(method, namespace, login_id));
    }
}
