/*
 * Shows one chat image in a zoomable PhotoView and closes when the photo is tapped. The caller
 * passes the IMAGE_TYPE and IMAGE_PATH extras. NATIVE_IMAGE loads the path as a local file through
 * GlideLoader.loadFile, and NETWORK_IMAGE loads it through GlideLoader.loadImg. A missing or
 * unknown type is read as 0 and loads nothing.
 */
package com.alrarix.merchant.message.messagepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.util.GlideLoader;

public class MessagePhotoActivity extends BaseActivity {
    public static final int NATIVE_IMAGE = 1;
    public static final int NETWORK_IMAGE = 2;

    private PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_photo);

        photoView = (PhotoView) findViewById(R.id.photo_view);
        photoView.setOnPhotoTapListener(onPhotoTapListener);

        Intent intent = getIntent();
        int imageType = intent.getIntExtra("IMAGE_TYPE", 0);
        String imagePath = intent.getStringExtra("IMAGE_PATH");
        switch (imageType) {
            case NATIVE_IMAGE:
                GlideLoader.loadFile(this, imagePath).into(photoView);
                break;
            case NETWORK_IMAGE:
                GlideLoader.loadImg(this, imagePath).into(photoView);
                break;
        }
    }

    /**
     * Any tap on the photo finishes the activity, which returns to the chat.
     */
    private OnPhotoTapListener onPhotoTapListener = new OnPhotoTapListener() {
        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            finish();
        }
    };
}
