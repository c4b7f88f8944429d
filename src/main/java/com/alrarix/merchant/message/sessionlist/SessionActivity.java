/*
 * Hosts the buyer conversation list. It sets up a toolbar with a title and a loading area, puts a
 * SessionFragment into the content frame and builds a SessionPresenter for it. The fragment drives
 * the request and toggles those two toolbar pieces through the getters.
 */
package com.alrarix.merchant.message.sessionlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.util.ActivityUtils;
import com.alrarix.merchant.util.MerchantInfoUtil;

public class SessionActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private LinearLayout toolbarLoadingLayout;

    SessionContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_layout);

        toolbar = ((Toolbar) findViewById(R.id.tool_bar));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.home_buyer_message));
        toolbarLoadingLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_loading_layout);

        Merchant merchant = MerchantInfoUtil.getMerchantInfo(this);

        // After a configuration change the fragment manager has already restored the fragment, so
        // it is reused rather than added a second time.
        SessionFragment sessionFragment = (SessionFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        if (sessionFragment == null) {
            sessionFragment = SessionFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), sessionFragment, R.id.frame_layout_content);
        }

        // Create the presenter
        mPresenter = new SessionPresenter(sessionFragment, HttpUtil.getInstance(), merchant);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public LinearLayout getToolbarLoadingLayout() {
        return toolbarLoadingLayout;
    }
}
