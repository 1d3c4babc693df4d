package com.melsara.sdk.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that pages vertically: touches are read with x and y swapped, and each page is moved
 * from its horizontal slot to the matching vertical one.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This turns off the edge glow, which would otherwise be drawn on the horizontal edges.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // The event is changed in place and scaled to the other axis. In a 1080x1920 view, a touch
        // at y=960 becomes x=540: halfway down becomes halfway across.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapped back, so the pages get the touch as it was.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event is not swapped back here, unlike in onInterceptTouchEvent.
        return super.onTouchEvent(swapXY(ev));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        movePages();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        movePages();
    }

    /**
     * A page that lies dx pixels right of the visible one is shown dx * height / width pixels
     * below it instead.
     */
    private void movePages() {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            int dx = page.getLeft() - getScrollX();
            // This cancels the page's horizontal offset, so only the vertical one moves it.
            page.setTranslationX(-dx);
            // Before layout the width is 0; the guard avoids dividing by it.
            page.setTranslationY(getWidth() == 0 ? 0 : (float) dx * getHeight() / getWidth());
        }
    }
}
