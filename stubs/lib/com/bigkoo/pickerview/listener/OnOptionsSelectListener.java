/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
 * told by the option picker which option was confirmed (indexes of the first, second and third
 * column; this stand-in has one column, so the last two are 0) and which view confirmed it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
