/*
 * Shows a notice dialog whose body is the text given at construction. onCreate inflates a layout
 * looked up by name through MResource, hides the binding panel, shows the notice panel and fills
 * in its text. It then attaches a DialogClickListener to the close icon and to the enter button.
 * Both clicks end in the callback's doCancel, so setCallback has to be called before the user can
 * tap either one.
 */
package com.melsara.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsara.sdk.util.MResource;

public class NoticeDialog extends AlertDialog {
	/**
	 * Kept package-visible so DialogClickListener can resolve view ids through it.
	 */
	Context context;
	private RelativeLayout noticeLayout;
	private RelativeLayout bindingLayout;
	private String text;
	CancelCallback callback;

	public NoticeDialog(Context context,String text) {
		super(context);
		this.context = context;
		this.text=text;

	}
	public void setCallback(CancelCallback callback) {
		this.callback=callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		int resId = MResource.getIdByName(context, "layout", "aiqu_notice_dialog");
		View view = inflater.inflate(resId, null);
		setContentView(view);
		// dialog_rl_binding,dialog_rl_notice
		noticeLayout = (RelativeLayout) view.findViewById(MResource
				.getIdByName(context, "id", "dialog_rl_notice"));
		bindingLayout = (RelativeLayout) view.findViewById(MResource
				.getIdByName(context, "id", "dialog_rl_binding"));
		
		// The layout holds both panels, and this dialog uses only the notice one.
		bindingLayout.setVisibility(View.GONE);
		noticeLayout.setVisibility(View.VISIBLE);
		TextView  noticeText = (TextView) view.findViewById(MResource.getIdByName(context, "id", "dialog_tv_text2"));
		
		noticeText.setText(text);
		ImageView closeIcon = (ImageView) view.findViewById(MResource.getIdByName(context, "id", "dialog_xx"));
		closeIcon.setOnClickListener(new DialogClickListener(this));
		
		Button enter = (Button) view.findViewById(MResource.getIdByName(context, "id", "dialog_btn_enter"));
		enter.setOnClickListener(new DialogClickListener(this));
		
	}

}
