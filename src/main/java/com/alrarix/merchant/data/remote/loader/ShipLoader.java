/*
 * Loads the list of Ship entries available to a login id. The ShipAPI proxy is created when the
 * loader is built, and each call is wrapped by configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Ship;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.ShipAPI;

import io.reactivex.Observable;

import java.util.List;

public class ShipLoader extends BaseLoader {
    private ShipAPI api = RetrofitServiceManager.getInstance().create(ShipAPI.class);

    public Observable<BaseHttpResponse<List<Ship>>> getShipName(
            String method,
            String namespace,
            String loginId) {
        return configObservable(api.getShipName(method, namespace, loginId));
    }
}
