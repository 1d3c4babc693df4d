/*
 * A ListView that filters touch interception through a GestureDetector wrapping
 * NoFocusScrollListener. When built with attributes, it also turns off its fading edge.
 */
package com.melsara.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 左右滑动不检测
 * 
 */
public class MyNoFocusListView extends ListView {
	private GestureDetector mGestureDetector;
	View.OnTouchListener mGestureListener;

	public MyNoFocusListView(Context context) {
		super(context);
	}

	public MyNoFocusListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mGestureDetector = new GestureDetector(new NoFocusScrollListener(this));
        setFadingEdgeLength(0);
	}

	public MyNoFocusListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Intercepts only when the ListView itself would and the detector also reports the event as
	 * handled; because && short-circuits, the detector sees only the events the superclass wants
	 * to intercept.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// 横向滑动判定
		return super.onInterceptTouchEvent(e) && mGestureDetector.onTouchEvent(e);
	}
}
