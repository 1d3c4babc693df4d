/*
 * Closes the change-password dialog when cancel is clicked, without contacting the server or
 * saving anything.
 */
package com.melsara.sdk.view;

import android.view.View;

class ChangePasswordCancelListener implements View.OnClickListener {
    final ChangePasswordDialog dialog;

    ChangePasswordCancelListener(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
