/*
 * Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
 * serves: the callback that SwipeToLoadLayout calls when a pull-up has started loading more.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
