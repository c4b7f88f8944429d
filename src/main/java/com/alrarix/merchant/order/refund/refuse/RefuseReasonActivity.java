/*
 * Hosts a form whose submission goes to the RefuseRefund request. It sets up a toolbar whose title
 * text can be swapped for a loading layout, places a RefuseReasonFragment in the content frame,
 * and wires that fragment to a RefuseReasonPresenter backed by HttpUtil. The fragment reaches back
 * through getTitleView and getToolbarLoadingLayout to show loading while a request runs.
 */
package com.alrarix.merchant.order.refund.refuse;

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

public class RefuseReasonActivity extends BaseActivity {

    private RefuseReasonContract.Presenter presenter;
    private Toolbar mToolbar;
    private TextView mTitleTv;
    private LinearLayout toolbarLoadingLayout;
    private String rabateId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_reason);

        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mToolbar);
        // The built-in action bar title is hidden so that only the custom toolbar_title text
        // shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mTitleTv.setText(getString(R.string.refuse_reason_tv));
        rabateId = getIntent().getStringExtra("rebateid");

        toolbarLoadingLayout = (LinearLayout) mToolbar.findViewById(R.id.toolbar_loading_layout);

        // Looking the fragment up first reuses the one the FragmentManager restores after
        // recreation, so a second copy is not stacked into the frame.
        RefuseReasonFragment refuseReasonFragment = (RefuseReasonFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        if(refuseReasonFragment == null) {
            refuseReasonFragment = RefuseReasonFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), refuseReasonFragment, R.id.frame_layout_content);
        }

        // The presenter constructor calls setPresenter on the fragment, so constructing it is all
        // the wiring needed; this activity is passed as the Context.
        presenter = new RefuseReasonPresenter(refuseReasonFragment,
                HttpUtil.getInstance(), this);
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
        return mTitleTv;
    }

    public LinearLayout getToolbarLoadingLayout() {
        return toolbarLoadingLayout;
    }
}
