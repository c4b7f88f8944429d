package com.alrarix.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alrarix.merchant.data.module.Version;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.home.HomeActivity;
import com.alrarix.merchant.login.LoginActivity;
import com.alrarix.merchant.util.MerchantInfoUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * Starts the app: asks the server for the newest version and records whether it is newer than
 * this build, then opens Home for a stored login, else the login screen, and finishes.
 */
public class LauncherActivity extends AppCompatActivity {
    private DisposableObserver<BaseHttpResponse<Version>> mObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mObserver = new DisposableObserver<BaseHttpResponse<Version>>() {
            @Override
            public void onNext(BaseHttpResponse<Version> versionBaseHttpResponse) {
                Version version = versionBaseHttpResponse.getData();
                if (versionBaseHttpResponse.getCode() == 200 && version != null
                        && Integer.parseInt(version.getAndroidnumber()) > BuildConfig.VERSION_CODE) {
                    MerchantApplication.getInstance().setNewVersion(false);
                    MerchantApplication.getInstance().setVersionInfo(version);
                } else {
                    MerchantApplication.getInstance().setNewVersion(true);
                }
                openNextScreen();
            }

            @Override
            public void onError(Throwable e) {
                openNextScreen();
            }

            @Override
            public void onComplete() {
            }
        };
        HttpUtil.getInstance().getNewVersion("getNewVersion", HttpUtil.DEFAULT_NAMESPACE).subscribe(mObserver);
    }

    @Override
    protected void onDestroy() {
        mObserver.dispose();
        super.onDestroy();
    }

    private void openNextScreen() {
        if (MerchantInfoUtil.getMerchantInfo(this) != null) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra(LoginActivity.START_TYPE, LoginActivity.NORMAL_START);
            startActivity(intent);
        }
        finish();
    }
}
