/*
 * Empty Fragment subclass on the support library that adds no behaviour of its own.
 */
package com.alrarix.merchant;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
