/*
 * Shows a single-input dialog whose ignore and change buttons are routed through
 * BindDialogClickListener to a BindCallback. onCreate stores the input and buttons in
 * package-private fields, which the listener compares clicks against. setCallback must be called
 * before either button is clicked.
 */
package com.melsara.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.melsara.sdk.util.MResource;

public class BindAccountDialog extends AlertDialog {
    private Context context;
    Button ignoreButton;
    Button changeButton;
    EditText inputField;
    BindCallback callback;

    public BindAccountDialog(Context context,String message, int theme) {
        super(context);
        this.context = context;
    }

    public void setCallback(BindCallback callb) {
        this.callback = callb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, since window features cannot change
        // once content is set.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(MResource.getIdByName(context,"layout","aiqu_nike_dialog"),null);
        setContentView(view);
        inputField = ((EditText)view.findViewById(MResource.getIdByName(context,"id","dialog_et")));
        ignoreButton = ((Button)view.findViewById(MResource.getIdByName(context,"id","dialog_btn_ignore")));
        changeButton = ((Button)view.findViewById(MResource.getIdByName(context,"id", "btn_change")));
        ignoreButton.setOnClickListener(new BindDialogClickListener(this));
        changeButton.setOnClickListener(new BindDialogClickListener(this));
    }
}
