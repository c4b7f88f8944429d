package com.alrarix.merchant.order.list.category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the order status tabs. Titles and tabs are given in the same order; each tab is a
 * SubFragment that is also a Fragment.
 */
public class OrderListPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<OrderMultilevelFragmentContract.SubFragment> fragments;

    public OrderListPagerAdapter(FragmentManager fm, String[] titles, List<OrderMultilevelFragmentContract.SubFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
