/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
 * told by the option picker each time the highlighted option changes, before any confirm (indexes
 * of the first, second and third column; this stand-in has one column, so the last two are 0).
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
