/*
 * Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
 * serves: the callback that SwipeToLoadLayout calls when a pull-down has started a refresh.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
