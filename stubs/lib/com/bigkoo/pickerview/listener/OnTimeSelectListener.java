/*
 * Stand-in for the Android-PickerView library's time-select callback: TimePickerView calls it when
 * the user confirms, with the chosen date and the view that show() was given.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
