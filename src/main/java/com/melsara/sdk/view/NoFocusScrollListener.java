/*
 * Reports a scroll as handled when it is at least as vertical as horizontal; for example, dx 3 and
 * dy 3 give true.
 */
package com.melsara.sdk.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class NoFocusScrollListener extends GestureDetector.SimpleOnGestureListener {
    final MyNoFocusListView listView;

    NoFocusScrollListener(MyNoFocusListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) >= Math.abs(distanceX);
    }
}
