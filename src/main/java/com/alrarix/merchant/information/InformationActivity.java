/*
 * Hosts the merchant information screen: it sets up the toolbar with its title and loading layout,
 * places an InformationFragment in the content frame and builds an InformationPresenter from that
 * fragment, the shared HTTP client and the stored merchant. The fragment swaps the title and
 * loading views through the two getters while a request runs.
 */
package com.alrarix.merchant.information;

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

/**
 * 商家信息Activity
 */
public class InformationActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private LinearLayout toolbarLoadingLayout;

    private InformationContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.information_title));
        toolbarLoadingLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_loading_layout);

        Merchant merchant = MerchantInfoUtil.getMerchantInfo(this);
        InformationFragment informationFragment = (InformationFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        if (informationFragment == null) {
            informationFragment = InformationFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), informationFragment, R.id.frame_layout_content);
        }
        presenter = new InformationPresenter(informationFragment, HttpUtil.getInstance(), merchant);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
