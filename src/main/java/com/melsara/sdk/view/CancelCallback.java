/*
 * Single-method callback through which a dialog reports a cancel action.
 */
package com.melsara.sdk.view;

/**
 * 显示对话框所提供的功能，取消
 *
 */
public interface CancelCallback {
	
	void doCancel();
	
}
