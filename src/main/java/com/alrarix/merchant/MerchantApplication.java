/*
 * Process-wide holder built on MultiDexApplication. onCreate stores the instance in a static
 * field, sets isNewVersion to true and calls UMConfigure.init. The rest of the app then reads or
 * replaces the current Merchant, the Version and the flag through plain getters and setters.
 * Nothing here is persisted, so all three live only as long as the process.
 */
package com.alrarix.merchant;

import android.support.multidex.MultiDexApplication;

import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.module.Version;
import com.umeng.commonsdk.UMConfigure;

public class MerchantApplication extends MultiDexApplication {
    public static final String EXIT_LOGIN_ACTION = "com.alrarix.merchant.exit_login";

    public static final String BASE_URL = "http://www.merchant-api.example/";


    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static MerchantApplication context;
    private Merchant merchant;
    private boolean isNewVersion;
    private Version versionInfo;

    public static MerchantApplication getInstance() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        isNewVersion= true;
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

    }

    public Merchant getMerchant() {
        return merchant;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public boolean isNewVersion() {
        return isNewVersion;
    }

    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }

    public Version getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(Version versionInfo) {
        this.versionInfo = versionInfo;
    }
}
