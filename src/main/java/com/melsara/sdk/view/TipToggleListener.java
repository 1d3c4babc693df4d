/*
 * Toggles whether the tip is shown again. Each click saves the opposite of the dialog's current
 * tipShown under isShowTip and swaps the toggle icon to match.
 */
package com.melsara.sdk.view;

import android.view.View;

import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.SaveUserInfoManager;

class  TipToggleListener implements View.OnClickListener {
    final TipDialog dialog;

    TipToggleListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // tipShown starts true, so the first click saves false and shows the crossout drawable.
        if (dialog.tipShown) {

            SaveUserInfoManager.getInstance(dialog.context).save("isShowTip", "false");
            dialog.showTipToggle.setImageResource(MResource.getIdByName(dialog.context, "drawable","wancms_crossout"));
        } else {
            SaveUserInfoManager.getInstance(dialog.context).save("isShowTip", "true");
            dialog.showTipToggle.setImageResource(MResource.getIdByName(dialog.context, "drawable","wancms_corner_square"));
        }
        // Flipped after saving so that the next click takes the other branch.
        dialog.tipShown = !dialog.tipShown;
    }
}
