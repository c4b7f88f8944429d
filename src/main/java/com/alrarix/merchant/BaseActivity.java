package com.alrarix.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alrarix.merchant.receiver.ExitLoginReceiver;

/**
 * Base of every screen: while it lives it listens for the logout broadcast, whose receiver closes
 * it (the login screen excepted).
 */
public class BaseActivity extends AppCompatActivity {
    private ExitLoginReceiver exitLoginReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android hands a receiver the activity that registered it; Robolectric, the host here,
        // hands it the activity's base context, so the activity is passed on as Android would.
        exitLoginReceiver = new ExitLoginReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(BaseActivity.this, intent);
            }
        };
        registerReceiver(exitLoginReceiver, new IntentFilter(MerchantApplication.EXIT_LOGIN_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitLoginReceiver);
        super.onDestroy();
    }
}
