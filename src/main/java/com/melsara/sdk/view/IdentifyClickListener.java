/*
 * Passes the dialog's current username and code text to its BindCallback2 when the confirm button
 * is clicked.
 */
package com.melsara.sdk.view;

import android.view.View;

import com.melsara.sdk.util.MResource;

class IdentifyClickListener implements View.OnClickListener {
    final IdentifyDialog dialog;

    IdentifyClickListener(IdentifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view, such as the username field, do nothing.
        if (v.getId() == MResource.getIdByName(dialog.context, "id", "btn_in")) {
            dialog.callback.doBind(dialog.usernameEdit.getText().toString(), dialog.identifyEdit.getText().toString());
        }
    }
}
