/*
 * Hosts the negotiation-history screen: sets up a toolbar with a fixed title, reads the
 * "rebatelog" and "goodsType" intent extras, and attaches a NegotiateHistoryFragment into
 * frame_layout_content. The fragment reads the same extras from this activity's intent to build
 * its list, and the toolbar title and loading views are exposed through getters.
 */
package com.alrarix.merchant.order.refund.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.RebateOrderDetail;
import com.alrarix.merchant.util.ActivityUtils;

public class NegotiateHistoryActivity extends BaseActivity {
    private Toolbar mToolbar;
    private TextView mTitleTv;
    private LinearLayout toolbarLoadingLayout;
    private RebateOrderDetail rebateOrderDetail;
    private String goodsType;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negotiate_history);

        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        rebateOrderDetail = (RebateOrderDetail) getIntent().getSerializableExtra("rebatelog");
        goodsType = getIntent().getStringExtra("goodsType");

        mTitleTv = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mTitleTv.setText(getString(R.string.negotiate_history_tv));
        toolbarLoadingLayout = (LinearLayout) mToolbar.findViewById(R.id.toolbar_loading_layout);

        // The fragment manager restores fragments after recreation, so a new fragment is created
        // and added only when none is already in the container; adding it every time would stack a
        // duplicate.
        NegotiateHistoryFragment mFragment = (NegotiateHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        if(mFragment == null){
            mFragment = NegotiateHistoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.frame_layout_content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow closes the screen; super is still called afterwards for every
            // item.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Both getters return null until onCreate has looked up the views.
     */
    public TextView getTitleView() {
        return mTitleTv;
    }

    public LinearLayout getToolbarLoadingLayout() {
        return toolbarLoadingLayout;
    }
}
