/*
 * Confirms leaving: hides the float window, dismisses the tip dialog and finishes the host
 * activity.
 */
package com.melsara.sdk.view;

import android.app.Activity;
import android.view.View;

import com.melsara.sdk.floatwindow.FloatViewImpl;

class  TipConfirmListener implements View.OnClickListener {
    final TipDialog dialog;

    TipConfirmListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FloatViewImpl.hidFloat();
        // The dialog's context must be an Activity, or the cast below throws ClassCastException.
        dialog.dismiss();
        ((Activity)dialog.context).finish();
    }
}
