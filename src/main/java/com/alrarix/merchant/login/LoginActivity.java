/*
 * Hosts the login screen: announces a logout when opened in exit-login mode, adds or reuses the
 * LoginFragment, wires a LoginPresenter to it, and needs two back presses within two seconds to
 * close.
 */
package com.alrarix.merchant.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.util.ActivityUtils;

/**
 * ================================================
 * 登录页面
 * ================================================
 */

public class LoginActivity extends BaseActivity {

    /**
     * Callers put one of the two values below under this key; a missing or other value sends no
     * broadcast.
     */
    public static final String START_TYPE = "start_type"; // 启动类型的键名
    public static final String NORMAL_START = "normal_start"; // 启动类型的键值 - 正常启动
    public static final String EXIT_LOGIN_STATUS = "exit_login_status"; // 启动类型的键值 - 退出登录状态

    private LoginContract.Presenter mPresenter; // 业务处理逻辑 接口

    private long firstTime = 0; // 双击监听

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //用来判断是否是退出登录状态
        String startType = getIntent().getStringExtra(START_TYPE);
        if (!TextUtils.isEmpty(startType) && startType.equals(EXIT_LOGIN_STATUS)) {
            Intent intent = new Intent();
            intent.setAction("com.alrarix.merchant.exit_login");
            sendBroadcast(intent); //发送退出登录广播
        }

        setContentView(R.layout.activity_login);
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        // After recreation the fragment manager already holds the fragment, so one is added only
        // when none is found, avoiding duplicates.
        if (null == loginFragment) {
            loginFragment = LoginFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.frame_layout_content);
        }
        // A new presenter is built on every onCreate and attaches itself through setPresenter,
        // including to a restored fragment.
        mPresenter = new LoginPresenter(loginFragment, HttpUtil.getInstance(), this); // 将 P 跟 V 关联起来,传递View接口
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // firstTime starts at 0, so the first press always toasts; presses at 10000 ms and
            // 11500 ms differ by 1500, so the second finishes, while 13000 ms would toast again
            // and restart the window.
            if ((System.currentTimeMillis() - firstTime) > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, getString(R.string.double_click_exit_app), Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis(); // 更新firstTime
                return true; // 拦截事件
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
