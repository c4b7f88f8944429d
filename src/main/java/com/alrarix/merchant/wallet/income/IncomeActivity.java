/*
 * Hosts the income log screen. It builds a toolbar with a title and a loading layout, reuses or
 * adds the IncomeFragment, and creates the presenter for that fragment. The fragment reaches the
 * toolbar through the two getters. It also registers a callback here, so a tap on the toolbar
 * action item is passed to it with the toolbar as the anchor view.
 */
package com.alrarix.merchant.wallet.income;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.util.ActivityUtils;
import com.alrarix.merchant.util.MerchantInfoUtil;

/**
 * 收入明细Activity
 */
public class IncomeActivity extends BaseActivity {

    private IncomeContract.Presenter presenter;

    private Toolbar toolbar;
    private TextView titleView;
    private LinearLayout toolbarLoadingLayout;
    private OnMenuItemOnClick onMenuItemOnClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the toolbar's own TextView shows the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.income_log));
        toolbarLoadingLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_loading_layout);

        Merchant merchant = MerchantInfoUtil.getMerchantInfo(this);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on the first creation.
        IncomeFragment incomeFragment = (IncomeFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        if (incomeFragment == null){
            //创建Fragment
            incomeFragment = IncomeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),incomeFragment,R.id.frame_layout_content);
        }
        // A new presenter is built on every onCreate, including when the fragment was restored.
        presenter = new IncomePresenter(incomeFragment, HttpUtil.getInstance(), merchant);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.toolbar_action:
                // Does nothing until the fragment has registered its callback, which it does in
                // its onCreateView.
                if (onMenuItemOnClick != null){
                    onMenuItemOnClick.onItemClick(toolbar);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    public void setOnMenuItemOnClick(OnMenuItemOnClick onMenuItemOnClick) {
        this.onMenuItemOnClick = onMenuItemOnClick;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public LinearLayout getToolbarLoadingLayout() {
        return toolbarLoadingLayout;
    }

    public interface OnMenuItemOnClick{
        void onItemClick(View view);
    }
}
