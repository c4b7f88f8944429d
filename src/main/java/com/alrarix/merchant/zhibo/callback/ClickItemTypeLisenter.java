package com.alrarix.merchant.zhibo.callback;

/**
 * Clicks in the submit-live list: type 0 is the picture, 1 the start time, 2 the end time, 3 a
 * goods row's tui_tv; position is the adapter position of the clicked row.
 */
public interface ClickItemTypeLisenter {
    void onclickItem(int type, int position);
}
