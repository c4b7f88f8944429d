/*
 * Defers a fragment's data load until its view exists and it is visible. onActivityCreated and
 * setUserVisibleHint each set one flag and then retry prepareRequestData, so whichever arrives
 * second triggers requestData. onPause marks a page that was visible, and onResume then forces one
 * reload and clears that mark.
 */
package com.alrarix.merchant.order.list.category;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrarix.merchant.BaseFragment;

public abstract class LazyDataFragment extends BaseFragment {

    /**
     * Never set in this class; until a subclass sets it true, each qualifying call requests data
     * again.
     */
    protected boolean isDataInitiated;
    private boolean isVisibleToUser;
    private boolean isRefreshOnResume;
    private boolean isViewInitiated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isViewInitiated = true;

        prepareRequestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        prepareRequestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当前页面resume时不会请求数据，但是回到前台时需要刷新一次
        if (isRefreshOnResume) {
            prepareRequestData(true);
            isRefreshOnResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 当前可见fragment，因为其它页面显示而onPause
        if (isVisibleToUser) {
            isRefreshOnResume = true;
        }
    }

    public boolean prepareRequestData() {
        return prepareRequestData(false);
    }

    /**
     * Try to request the data.
     *
     * @param forceUpdate Force update even if isDataInitiated was true
     * @return true if data was requested, if not false
     */
    public boolean prepareRequestData(boolean forceUpdate) {
        // For example, with the view ready, the page visible, isDataInitiated true and forceUpdate
        // false, nothing is requested and false is returned.
        if (isViewInitiated && isVisibleToUser
                && (!isDataInitiated || forceUpdate)) {
            requestData();
            return true;
        }

        return false;
    }

    /**
     * Request or retrieve data. for example, network requests.
     */
    public abstract void requestData();
}
