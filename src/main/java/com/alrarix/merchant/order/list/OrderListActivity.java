/*
 * Hosts the order list screen: it reads the merchant info and the "orderType" intent extra, sets
 * the toolbar title to match, places an OrderListFragment in the content frame and builds an
 * OrderListPresenter from that fragment, the shared HTTP client, the merchant and the order type.
 * The toolbar's title view and loading layout are exposed through getters so the fragment can swap
 * them while a request runs.
 */
package com.alrarix.merchant.order.list;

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

public class OrderListActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private LinearLayout toolbarLoadingLayout;

    OrderListContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        Merchant merchant = MerchantInfoUtil.getMerchantInfo(this);

        String orderType = getIntent().getStringExtra("orderType");

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // Only "OrderManage" and "getKzOrders" set a title, and any other value leaves the
        // layout's default text. The extra must be present because equals is called on it.
        if (orderType.equals("OrderManage")) {
            titleView.setText(getString(R.string.order_list_activity_title));
        } else if (orderType.equals("getKzOrders")) {
            titleView.setText(getString(R.string.home_earn_order));
        }
        toolbarLoadingLayout = (LinearLayout)toolbar.findViewById(R.id.toolbar_loading_layout);
        // Looks for an existing fragment first, so a fragment already restored into
        // frame_layout_content is reused instead of being added a second time.
        OrderListFragment orderListFragment = (OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        if (null == orderListFragment) {
            orderListFragment = OrderListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), orderListFragment, R.id.frame_layout_content);
        }
        mPresenter = new OrderListPresenter(orderListFragment, HttpUtil.getInstance(), merchant,orderType);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow closes the screen, and the event still passes to super afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public LinearLayout getToolbarLoadingLayout(){
        return toolbarLoadingLayout;
    }
}
