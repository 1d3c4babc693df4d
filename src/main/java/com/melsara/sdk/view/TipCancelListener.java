/*
 * Closes the tip dialog without changing the saved tip preference.
 */
package com.melsara.sdk.view;

import android.view.View;

class  TipCancelListener implements View.OnClickListener {
    final TipDialog dialog;

    TipCancelListener(TipDialog dialog) {
        this.dialog = dialog;
    }
    public void onClick(View view) {
        dialog.dismiss();
    }
}
