/*
 * Hosts the order-shipping screen. It sets up a toolbar whose title can be swapped for a loading
 * layout and reads orderType and orderId from the intent. It then converts the order type into the
 * value the ship request expects and wires an OrderShipFragment to an OrderShipPresenter. The
 * presenter also gets the merchant uid from MerchantInfoUtil, which it uses as the login id when
 * fetching shipping companies.
 */
package com.alrarix.merchant.order.ship;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.remote.HttpUtil;
import com.alrarix.merchant.util.ActivityUtils;
import com.alrarix.merchant.util.MerchantInfoUtil;

public class OrderShipActivity extends BaseActivity {

    private OrderShipContract.Presenter presenter;
    private Toolbar toolbar;
    private TextView titleView;
    private LinearLayout toolbarLoadingLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ship);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // The built-in action bar title is hidden so that only the custom toolbar_title text
        // shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.input_ship_info));

        toolbarLoadingLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_loading_layout);

        // 初始化数据信息
        Intent intent = getIntent();
        String orderType = intent.getStringExtra("orderType");
        String orderId = intent.getStringExtra("orderId");
        // 将获取到地订单类型转换为物流页支持地
        if (orderType.equals("OrderManage")) {
            orderType = OrderTypeForShip.NORMAL;
        } else if (orderType.equals("getKzOrders")) {
            orderType = OrderTypeForShip.KUAIZHUAN;
        }

        // Reusing a fragment the FragmentManager restored after recreation avoids adding a second
        // copy to the frame.
        OrderShipFragment orderShipFragment = (OrderShipFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        if (orderShipFragment == null) {
            orderShipFragment = OrderShipFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), orderShipFragment, R.id.frame_layout_content);
        }

        // The presenter constructor calls setPresenter on the fragment, and it keeps orderType,
        // orderId and the uid for later requests.
        presenter = new OrderShipPresenter(orderShipFragment,
                HttpUtil.getInstance(),
                orderType,
                orderId,
                MerchantInfoUtil.getMerchantInfo(this).getUid());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }
        // The home case finishes the activity and still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public LinearLayout getToolbarLoadingLayout() {
        return toolbarLoadingLayout;
    }
}
