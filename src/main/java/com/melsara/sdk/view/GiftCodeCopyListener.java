/*
 * Copies the dialog's gift code to the system clipboard and shows a long toast, choosing the
 * clipboard API by platform level.
 */
package com.melsara.sdk.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class GiftCodeCopyListener implements View.OnClickListener {
    final GiftCodeDialog dialog;

    GiftCodeCopyListener(GiftCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The test is strictly greater than HONEYCOMB, so API 11 itself takes the older
        // android.text.ClipboardManager branch below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label only describes the clip; the copied text is giftCode.
            ClipData clipData = ClipData.newPlainText("simple text", dialog.giftCode);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(dialog.context, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(dialog.giftCode);
            Toast.makeText(dialog.context, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        }
    }
}
