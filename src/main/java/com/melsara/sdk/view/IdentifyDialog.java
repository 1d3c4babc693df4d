/*
 * Collects a username and code in a dialog and forwards them through a BindCallback2. onCreate
 * inflates the layout by name and attaches IdentifyClickListener to both the username field and
 * the confirm button. Only the button's click triggers the callback.
 */
package com.melsara.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melsara.sdk.util.MResource;

public class IdentifyDialog extends AlertDialog {

    private int step = 1;

    Context context;

    BindCallback2 callback;


    EditText usernameEdit;
    EditText identifyEdit;

    private Button confirmButton;

    public IdentifyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Must be called before the confirm button is pressed, because IdentifyClickListener calls the
     * callback without a null check.
     */
    public void setBindCallback(BindCallback2 callback){
        this.callback =callback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "wancms_indentify"), null);
        setContentView(view);
        usernameEdit = ((EditText)view.findViewById(MResource.getIdByName(context, "id", "et_username")));
        usernameEdit.setOnClickListener(new IdentifyClickListener(this));

        identifyEdit = ((EditText) view.findViewById(MResource.getIdByName(context, "id", "et_identify")));
        confirmButton = ((Button) view.findViewById(MResource.getIdByName(context, "id", "btn_in")));
        confirmButton.setOnClickListener(new IdentifyClickListener(this));
    }
}
