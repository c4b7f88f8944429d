package com.alrarix.merchant.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Places a section fragment into a frame of its parent fragment.
 */
public class FragmentUtils {

    public static void addFragmentToFragment(FragmentManager childFragmentManager, Fragment fragment, int frameId) {
        childFragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
