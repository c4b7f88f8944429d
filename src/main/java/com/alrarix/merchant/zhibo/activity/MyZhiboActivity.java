/*
 * Lists the user's own live broadcasts and opens the page for submitting a new one. initData finds
 * the views, hands the RecyclerView to the presenter's initRec, and wires the submit button to
 * this activity's onClick. The request callbacks are empty, so nothing on this screen reacts to
 * results.
 */
package com.alrarix.merchant.zhibo.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrarix.merchant.Hbase.CallBackListener;
import com.alrarix.merchant.Hbase.HBaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.zhibo.presenter.MyZhiboPresenter;

/**
 * 我的直播列表页面
 */

public class MyZhiboActivity extends HBaseActivity<MyZhiboPresenter> implements CallBackListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView go_sub_zb_tv;

    @Override
    protected int getLayoutResId() {
        return R.layout.my_zhibo_list_layout;
    }

    @Override
    protected MyZhiboPresenter createPresenter() {
        // The presenter gets this activity, which serves as its CallBackListener.
        return new MyZhiboPresenter(this);
    }

    @Override
    protected void initData() {
        go_sub_zb_tv = findViewById(R.id.go_sub_zb_tv);
        go_sub_zb_tv.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycle);
        // The presenter fills the list, with this activity as its context.
        presenter.initRec(this, recyclerView);
    }

    @Override
    public void onRequestSuccess(Object tag) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void over() {

    }

    @Override
    public void onClick(View v) {
        // Only the submit button's id is handled; clicks from any other view fall through and are
        // ignored.
        switch (v.getId()) {
            case R.id.go_sub_zb_tv:
                startActivity(new Intent(MyZhiboActivity.this, SubmitLiveActivity.class));
                break;
        }
    }
}
