/*
 * Keeps the charge panel in step with the vertical pager. It hides the keyboard whenever the
 * scroll state changes, moves the slider view to track the current page, and sets the window's
 * soft input mode for the selected page by the same rules ChargeItemClickListener uses.
 */
package com.melsara.sdk.view;

import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.melsara.sdk.pager.PageChangeListener;

class ChargePageListener implements PageChangeListener {
    final ChargePanel owner;

    ChargePageListener(ChargePanel owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        owner.inputMethodManager.hideSoftInputFromWindow(owner.rootView.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) owner.sliderView.getLayoutParams();
        // Margin is page index times slider height plus the swipe fraction; for example, height
        // 100, position 2 and offset 0.5 give 200 + 50 = 250.
        layoutParams.topMargin = (int) (owner.sliderView.getHeight() * position + layoutParams.height * positionOffset);
        owner.sliderView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        if (!owner.portrait) {
            if (position == 5 || position == 0) {
                owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        } else {
            owner.activity.getWindow().setSoftInputMode(position == 5 ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
