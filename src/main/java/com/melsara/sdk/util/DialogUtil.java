/*
 * Keeps at most one progress dialog in a static field; showing a new dialog first dismisses the
 * old one, and the user cannot cancel it.
 */
package com.melsara.sdk.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal progress dialog at a time.
 */
public class DialogUtil {

    private static ProgressDialog dialog;

    public static void showDialog(Context context, String msg) {
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            ProgressDialog d = dialog;
            // The field is cleared before dismiss, so a repeated call finds nothing left to
            // dismiss.
            dialog = null;
            d.dismiss();
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
