/*
 * Hosts the home screen: it reads the stored merchant, records an analytics sign-in with its uid,
 * and puts a HomeFragment in the content frame. The fragment is bound to a HomePresenter that
 * serves stored and fetched merchant data. An update dialog appears when MerchantApplication
 * reports a newer version, and the screen closes only after two back presses within two seconds.
 */
package com.alrarix.merchant.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.MerchantApplication;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.util.ActivityUtils;
import com.alrarix.merchant.util.MerchantInfoUtil;
import com.alrarix.merchant.util.UpdateChecker;
import com.umeng.analytics.MobclickAgent;

public class HomeActivity extends BaseActivity {

    private HomePresenter mPresenter;
    private UpdateChecker checker;
    //true 说明没有新的版本 false 说明有新的版本
    private boolean isNew;
    private long firstTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Merchant merchant = MerchantInfoUtil.getMerchantInfo(this);
        MobclickAgent.onProfileSignIn("EKUAI", merchant.getUid());
        HomeFragment homeFragment =
                (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when the frame is empty.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), homeFragment, R.id.frame_layout_content);
        }

        // The presenter's constructor calls setPresenter on the fragment, and this runs in
        // onCreate, before the fragment's onResume calls presenter.subscribe().
        mPresenter = new HomePresenter(homeFragment, HttpUtil.getInstance(), merchant);

        isNew = MerchantApplication.getInstance().isNewVersion();
        checker = new UpdateChecker(this);
        if (!isNew) {
            checker.showUpdateDialog(MerchantApplication.getInstance().getVersionInfo());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // firstTime starts at 0, so the first press always shows the hint. After a hint at t,
            // a press at t+1500 finishes, while one at t+2500 shows the hint again and restarts
            // the window.
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this,
                        getString(R.string.double_click_exit_app),
                        Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
