package com.alrarix.merchant;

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
        exitLoginReceiver = new ExitLoginReceiver();
        registerReceiver(exitLoginReceiver, new IntentFilter(MerchantApplication.EXIT_LOGIN_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitLoginReceiver);
        super.onDestroy();
    }
}
