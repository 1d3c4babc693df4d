/*
 * Handles clicks on the notice dialog's close icon and enter button. Each id is looked up by name
 * through MResource, and either button calls the dialog's cancel callback.
 */
package com.melsara.sdk.view;

import android.view.View;

import com.melsara.sdk.util.MResource;

/**
 * 点击监听器
 */
class DialogClickListener implements View.OnClickListener{
	final NoticeDialog dialog;

	DialogClickListener(NoticeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
			if (id == MResource.getIdByName(dialog.context, "id", "dialog_xx")) {
				dialog.callback.doCancel();

			}

		if (id == MResource.getIdByName(dialog.context, "id", "dialog_btn_enter")) {
			dialog.callback.doCancel();
		}
	}
}
