/*
 * Dismisses the timeout dialog and then ends the process.
 */
package com.melsara.sdk.view;

import android.view.View;

class TimeoutQuitListener implements android.view.View.OnClickListener {

    /**
     * 关闭对话框并退出进程
     */


    final TimeoutDialog dialog;

    TimeoutQuitListener(TimeoutDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Exits the whole process with status 0, so nothing after this runs.
        System.exit(0);
    }
}
