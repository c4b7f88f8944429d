/*
 * Asks for the newest Version record using only the method and namespace arguments. The Observable
 * is returned through configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Version;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.VersionAPI;

import io.reactivex.Observable;

public class VersionLoader extends BaseLoader {
    private VersionAPI api = RetrofitServiceManager.getInstance().create(VersionAPI.class);

    public Observable<BaseHttpResponse<Version>> getNewVersion(
            String method,
            String namespace
    ) {
        return configObservable(api.getNewVersion(method, namespace));
    }
}
