/*
 * Closes an opened activity page: the list comes back and the web view and cancel icon hide,
 * undoing ItemClickListener's switch.
 */
package com.melsara.sdk.ui;

import android.view.View;

class CancelClickListener implements  View.OnClickListener {
    final MessageFragment fragment;
    CancelClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.lvActivity.setVisibility(View.VISIBLE);
        fragment.webView.setVisibility(View.GONE);
        fragment.ivCancel.setVisibility(View.GONE);
    }
}
