/*
 * Shows a timeout notice whose one wired button, quit, is handled by TimeoutQuitListener.
 */
package com.melsara.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.melsara.sdk.util.MResource;

public class TimeoutDialog extends AlertDialog {

    private Context context;
    public TimeoutDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and button ids are resolved by name at runtime. The button is looked up on the
        // inflated view, so its lookup does not depend on setContentView.
        View rootView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout","aiqu_outtime_dialog"),null);
        setContentView(rootView);
        ((Button)rootView.findViewById(MResource.getIdByName(context, "id","dialog_btn_quit"))).setOnClickListener(new TimeoutQuitListener(this));
    }
}
