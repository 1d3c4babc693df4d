/*
 * Dismisses its GiftCodeDialog whenever the dialog's close view is clicked.
 */
package com.melsara.sdk.view;

import android.view.View;

class GiftCodeCloseListener implements View.OnClickListener {
    final GiftCodeDialog dialog;

    GiftCodeCloseListener(GiftCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
