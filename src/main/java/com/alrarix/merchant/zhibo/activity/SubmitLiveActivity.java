/*
 * Form for submitting a live broadcast, whose list is built by the presenter inside the
 * RecyclerView. Picking a picture leaves this screen and returns through onActivityResult: a
 * gallery pick brings the image's Uri in the result intent. A camera shot is found again from the
 * presenter's camera path under external storage. Both end in presenter.uriToPath. Cancelled or
 * failed results are ignored.
 */
package com.alrarix.merchant.zhibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrarix.merchant.Hbase.CallBackListener;
import com.alrarix.merchant.Hbase.HBaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.zhibo.presenter.SubmitLivePresenter;

import java.io.File;

/**
 * 提交直播页面
 */

public class SubmitLiveActivity extends HBaseActivity<SubmitLivePresenter> implements CallBackListener {
    ImageView back_iv;
    TextView title;
    RecyclerView recycler;

    @Override
    protected int getLayoutResId() {
        return R.layout.submit_live_layout;
    }

    @Override
    protected SubmitLivePresenter createPresenter() {
        return new SubmitLivePresenter(this);
    }

    @Override
    protected void initData() {
        title = findViewById(R.id.title);
        back_iv = findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler = findViewById(R.id.recycler);
        // The presenter builds the list with this activity as its context.
        presenter.init(this, recycler);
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

    /**
     * Request codes for the picture picks; a result is matched to its source only if the pick was
     * started with the same value.
     */
    public final static int PHOTO_REQUEST_GALLERY = 2;

    public final static int PHOTO_REQUEST_CAMERA = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (resultCode == RESULT_OK) {
                // A gallery result carries the chosen image's Uri as the intent data.
                Uri uri = data.getData();
                presenter.uriToPath(uri);
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The camera result is not read from the intent; the file is rebuilt from the
                // external storage root plus the relative path from presenter.getCameraPath(), so
                // that path must hold the file the camera wrote to.
                File temp = new File(Environment.getExternalStorageDirectory(), presenter.getCameraPath());
                Uri uri = Uri.fromFile(temp);
                presenter.uriToPath(uri);
            }
        }

    }
}
