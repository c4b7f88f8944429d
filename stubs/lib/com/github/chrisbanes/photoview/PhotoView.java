/*
 * Stand-in for the PhotoView library (com.github.chrisbanes.photoview): an ImageView that reports
 * a confirmed single tap (not part of a double tap) on the shown photo to its OnPhotoTapListener,
 * with the tap's place as fractions of the photo. A click that comes without a touch (keyboard,
 * accessibility, performClick) reports the photo's centre.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener mOnPhotoTapListener;
    private final GestureDetector mGestureDetector;
    private float mTapX = -1;
    private float mTapY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mTapX = e.getX();
                mTapY = e.getY();
                performClick();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // The shown photo's bounds in this view; the whole view while no photo is set.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        float x = mTapX < 0 ? rect.centerX() : mTapX;
        float y = mTapY < 0 ? rect.centerY() : mTapY;
        mTapX = -1;
        mTapY = -1;
        // A tap beside the photo is no photo tap; a view not laid out yet reports the centre.
        if (mOnPhotoTapListener != null && (rect.isEmpty() || rect.contains(x, y))) {
            float fx = rect.isEmpty() ? 0.5f : (x - rect.left) / rect.width();
            float fy = rect.isEmpty() ? 0.5f : (y - rect.top) / rect.height();
            mOnPhotoTapListener.onPhotoTap(this, fx, fy);
            return true;
        }
        return handled;
    }
}
