/*
 * Pages through the views list in a ViewPager, adding each view when its page is instantiated and
 * removing it when the page is destroyed. The view itself serves as the page key.
 */
package com.melsara.sdk.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 充值记录使用的view内容adapter
 */
class PageViewAdapter extends PagerAdapter {

    public List views;
    final OrderListPanel owner;


    public PageViewAdapter(OrderListPanel owner, List views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object view) {
        ((ViewPager) container).removeView((View) views.get(position));
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        // Fixed at three pages whatever the list's size, so views needs at least three entries.
        return 3;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        try {
            // A View can have only one parent, so one still attached elsewhere is detached before
            // it is added to the pager.
            if (((View) views.get(position)).getParent() == null) {
                ((ViewPager) container).addView((View) views.get(position), 0);
            }else{
                ((ViewGroup)((View) views.get(position)).getParent()).removeView((View) views.get(position));
                ((ViewPager) container).addView((View) views.get(position), 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState ignores what it receives.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {}

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

}
