/*
 * Hosts the refund detail screen. It sets up the toolbar and title, reads the goodsType and
 * rebateid extras, attaches the detail fragment to the content frame and builds the presenter that
 * joins that fragment to HttpUtil. The title view and the toolbar loading layout are exposed
 * through getters so other code can change them.
 */
package com.alrarix.merchant.order.refund;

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

public class RefundDetailActivity extends BaseActivity {
    private String goodsType;
    private String rebateid;
    private Toolbar mToolbar;
    private TextView mTitleTv;
    private LinearLayout toolbarLoadingLayout;
    private RefundDetailContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the toolbar layout supplies its own title TextView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mTitleTv.setText(getString(R.string.refund_detail_tv));

        goodsType = getIntent().getStringExtra("goodsType");
        rebateid = getIntent().getStringExtra("rebateid");

        toolbarLoadingLayout = (LinearLayout)mToolbar.findViewById(R.id.toolbar_loading_layout);

        // After the activity is recreated, the fragment manager may already hold the fragment in
        // this container.
        RefundDetailFragment refundDetailFragment = (RefundDetailFragment)getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);

        // A new fragment is created and added only when none was found, so recreation does not
        // stack a second copy.
        if (refundDetailFragment == null){
            refundDetailFragment = RefundDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),refundDetailFragment,R.id.frame_layout_content);
        }

        // A new presenter is built on every onCreate, using whichever fragment was reused or added
        // above and the ids read from the intent; a missing extra arrives here as null.
        presenter = new RefundDetailPresenter(refundDetailFragment, HttpUtil.getInstance(),rebateid,goodsType);

    }

    /**
     * mTitleTv 的get方法
     */
    public TextView getTitleView(){
        return mTitleTv;
    }
    /**
     * toolbarLoadingLayout 的get方法
     */
    public LinearLayout getToolbarLoadingLayout(){
        return toolbarLoadingLayout;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The toolbar home arrow closes the screen, and the call still passes on to the
                // superclass afterwards.
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
