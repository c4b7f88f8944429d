package com.alrarix.merchant.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Places a screen's fragment into the activity's content frame.
 */
public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
