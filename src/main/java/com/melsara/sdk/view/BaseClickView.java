/*
 * Abstract click-listener base that gives subclasses a shared root view and inflater.
 */
package com.melsara.sdk.view;

import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseClickView implements View.OnClickListener {
	
	protected View rootView;
	protected LayoutInflater inflater;

}
