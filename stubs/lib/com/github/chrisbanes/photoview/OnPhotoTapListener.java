/*
 * Stand-in for the PhotoView library (com.github.chrisbanes.photoview): the callback through which
 * PhotoView reports a single tap on its photo.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /**
     * x and y are the tap's place on the shown photo, as fractions of its width and height.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
