/*
 * Sends a login request with user name and password and returns a Merchant response. The arguments
 * go to LoginAPI unchanged, and configObservable wraps the result.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.LoginAPI;

import io.reactivex.Observable;

public class LoginLoader extends BaseLoader {
    private LoginAPI api = RetrofitServiceManager.getInstance().create(LoginAPI.class);

    public Observable<BaseHttpResponse<Merchant>> login(
            String method,
            String namespace,
            String userName,
            String userPwd
    ) {
        return configObservable(api.login(method, namespace, userName, userPwd));
    }
}
