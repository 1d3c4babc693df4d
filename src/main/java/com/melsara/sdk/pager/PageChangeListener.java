package com.melsara.sdk.pager;

import android.support.v4.view.ViewPager;

/**
 * Page callbacks of VerticalViewPager: onPageScrolled, onPageSelected and
 * onPageScrollStateChanged, as ViewPager reports them.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
