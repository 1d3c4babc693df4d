/*
 * Forwards bind-dialog clicks to the callback: the ignore button cancels, and the change button
 * submits the input text untrimmed. Button ids are compared against the dialog's stored buttons,
 * so onCreate must have run.
 */
package com.melsara.sdk.view;

import android.view.View;

class BindDialogClickListener implements android.view.View.OnClickListener {

    /**
     * 绑定点击事件
     */


    final BindAccountDialog dialog;

    BindDialogClickListener(BindAccountDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == dialog.ignoreButton.getId())
            dialog.callback.doCancel();

        if (id == dialog.changeButton.getId())
            dialog.callback.doBind(dialog.inputField.getText().toString());
    }
}
