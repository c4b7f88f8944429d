/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
 * an option picker dialog. It shows the options given to setPicker (their text) in one wheel (a
 * NumberPicker); turning it reports the new index to the change listener, the confirm button
 * reports the chosen index to the select listener and closes the dialog, the cancel button only
 * closes it. The wheel keeps its position between shows.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private Context context;
    private OnOptionsSelectListener selectListener;
    private OnOptionsSelectChangeListener selectChangeListener;
    private List<T> options = new ArrayList<>();

    private Dialog dialog;
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener selectChangeListener) {
        this.context = context;
        this.selectListener = selectListener;
        this.selectChangeListener = selectChangeListener;
    }

    public void setPicker(List<T> options) {
        this.options = options != null ? options : new ArrayList<T>();
        if (wheel != null) {
            fillWheel();
        }
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        dialog.show();
    }

    private void createDialog() {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        fillWheel();
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (selectChangeListener != null) {
                    selectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });

        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null && !options.isEmpty()) {
                    selectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
                }
                dialog.dismiss();
            }
        });

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(wheel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
    }

    /**
     * Puts the option texts on the wheel; the displayed values are cleared first because the
     * wheel refuses a range longer than its current texts.
     */
    private void fillWheel() {
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length > 0 ? texts : null);
        wheel.setValue(0);
    }
}
