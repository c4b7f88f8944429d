/*
 * Signs the seed merchant shop01 in through HttpUtil and saves the returned Merchant with
 * MerchantInfoUtil, so screens built afterwards find a stored login. TestServer.start must have
 * run first, and the call runs the main looper until the reply arrives.
 */
package com.alrarix.merchant;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.util.MerchantInfoUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Logs the seed merchant shop01 in through the stand-in and stores it the app's own way. */
public final class SignedIn {
    private SignedIn() {
    }

    public static Merchant merchant() {
        List<BaseHttpResponse<Merchant>> replies = new ArrayList<>();
        HttpUtil.getInstance().login("MerchantLogin", HttpUtil.DEFAULT_NAMESPACE, "shop01", "123456").subscribe(replies::add);
        TestServer.waitFor(() -> !replies.isEmpty());
        MerchantInfoUtil.saveMerchantInfo(RuntimeEnvironment.getApplication(), replies.get(0).getData());
        return replies.get(0).getData();
    }
}
