/*
 * Shows a tip with an image, a cancel button, a confirm button and a toggle for showing the tip
 * again. onCreate inflates the layout by name and attaches one listener per control. The toggle
 * listener flips tipShown and swaps showTipToggle's image, which is why both are package-private.
 */
package com.melsara.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melsara.sdk.util.MResource;

public class TipDialog extends AlertDialog {


    private Button okButton;

    private Button cancelButton;
    Context context;
    ImageView showTipToggle;
    private ImageView gifView;


    /**
     * 是否显示提示框
     */
    boolean tipShown = true;
    /**
     * The theme id goes to AlertDialog. The context is kept for resource lookups and for
     * TipConfirmListener, which casts it to an Activity.
     */
    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout","wancms_dialog_tip"), null);
        setContentView(rootView);
        cancelButton = (Button) rootView.findViewById(MResource.getIdByName(context, "id","btn_cancel"));
        cancelButton.setOnClickListener(new TipCancelListener(this));
        showTipToggle = (ImageView) rootView.findViewById(MResource.getIdByName(context, "id","iv_is_show"));
        showTipToggle.setOnClickListener(new TipToggleListener(this));
        okButton = (Button) rootView.findViewById(MResource.getIdByName(context, "id","btn_ok"));
        okButton.setOnClickListener(new TipConfirmListener(this));

        gifView = (ImageView) rootView.findViewById(MResource.getIdByName(context,"id","iv_gif"));
        // Integer.valueOf passes the drawable id found by name to Glide's resource-id load into
        // gifView.
        Glide.with(context).load(Integer.valueOf(MResource.getIdByName(context,"drawable","aiqu_tip"))).into(gifView);

    }




}
