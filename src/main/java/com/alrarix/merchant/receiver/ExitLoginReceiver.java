/*
 * Finishes the receiving context when it is a BaseActivity other than LoginActivity, so screens
 * that get this broadcast close while the login screen stays open.
 */
package com.alrarix.merchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.login.LoginActivity;

public class ExitLoginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(context != null) {
            if((context instanceof BaseActivity)) {
                if (!(context instanceof LoginActivity)) {
                    ((BaseActivity) context).finish();
                }
            }
        }
    }
}
