/*
 * Gives a ViewPager a fixed list of fragments by position. The list is kept by reference, so its
 * size is the page count.
 */
package com.melsara.sdk.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {

    private List fragments;

    public ChannelPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The cast is needed because the list is raw; an element that is not a Fragment fails here
        // with ClassCastException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
