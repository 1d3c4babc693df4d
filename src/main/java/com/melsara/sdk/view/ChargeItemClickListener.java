/*
 * Moves the charge pager to the page that matches a tapped channel row, after setting the window's
 * soft input mode.
 */
package com.melsara.sdk.view;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

class ChargeItemClickListener implements AdapterView.OnItemClickListener {
    final ChargePanel owner;

    ChargeItemClickListener(ChargePanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (id < 0) {
            return;
        }
        // Row ids equal positions, so the id doubles as the page index. Rows and pages line up
        // only while every channelId is 1 to 8.
        int realId = (int) id;
        // In landscape only ids 5 and 0 change the mode; other rows keep the current one.
        if (!owner.portrait) {
            if (realId == 5 || realId == 0) {
                owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        } else {
            owner.activity.getWindow().setSoftInputMode(realId == 5 ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        owner.contentPager.setCurrentItem(realId);
    }
}
