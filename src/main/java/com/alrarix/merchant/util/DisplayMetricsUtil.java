package com.alrarix.merchant.util;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public class DisplayMetricsUtil {

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
