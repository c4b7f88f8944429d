/*
 * Stand-in for the Android-PickerView library's TimePickerView: a year-and-month picker made of two
 * NumberPickers under a cancel / confirm bar. The user can choose only months between the range
 * start and end given to the builder (the month wheel narrows to the range in the first and the
 * last year); confirm calls the listener with the first day of the chosen month and the view given
 * to show(). In dialog mode it shows in a Dialog, otherwise it is laid over the activity's content.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private Context context;
    private OnTimeSelectListener listener;
    private Calendar startDate;
    private Calendar endDate;

    private FrameLayout rootView;
    private LinearLayout contentContainer;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private Dialog dialog;
    private View clickView;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, Calendar date, boolean isDialog) {
        this.context = context;
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = newButton("取消");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirmView = newButton("确定");
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selected = Calendar.getInstance();
                selected.clear();
                selected.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                dismiss();
                TimePickerView.this.listener.onTimeSelect(selected.getTime(), clickView);
            }
        });
        buttonBar.addView(cancelView);
        buttonBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        buttonBar.addView(confirmView);
        contentContainer.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        yearPicker = new NumberPicker(context);
        yearPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "年";
            }
        });
        monthPicker = new NumberPicker(context);
        monthPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "月";
            }
        });
        yearPicker.setVisibility(type[0] ? View.VISIBLE : View.GONE);
        monthPicker.setVisibility(type[1] ? View.VISIBLE : View.GONE);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker clamps the preselected year and month into the range.
        yearPicker.setMinValue(startDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(endDate.get(Calendar.YEAR));
        yearPicker.setValue(date.get(Calendar.YEAR));
        updateMonthRange();
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonthRange();
            }
        });

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private TextView newButton(String text) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        return button;
    }

    /**
     * Months 1..12, narrowed to the range's first month in its first year and to its last month in
     * its last year.
     */
    private void updateMonthRange() {
        int year = yearPicker.getValue();
        int min = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        // Widened first, so that the minimum never passes the maximum on the way.
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(min);
        monthPicker.setMaxValue(max);
    }

    /**
     * Shows the picker; v is handed back to the listener on confirm.
     */
    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            content.addView(rootView);
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * The Dialog in dialog mode, null otherwise.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The picker's panel; it sits in a FrameLayout, so it takes FrameLayout.LayoutParams.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
