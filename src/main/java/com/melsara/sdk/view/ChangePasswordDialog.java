/*
 * Collects an old password and a new one typed twice, then starts the change request. onCreate
 * keeps the three fields for ChangePasswordSubmitListener to validate and wires the cancel and
 * confirm buttons. The submit listener calls startChangePwd, which runs ChangePasswordTask in the
 * background.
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

public class ChangePasswordDialog extends AlertDialog {
    private Button cancelButton;
    Context context;
    EditText oldPwdField;
    EditText newPwdField;
    EditText confirmPwdField;
    private Button sureButton;

    public ChangePasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Creates a new task on each call, because an AsyncTask instance can execute only once;
     * repeated clicks start further requests.
     */
    final void startChangePwd(String oldPwd, String newPwd) {
        (new ChangePasswordTask(this, oldPwd, newPwd)).execute(new Void[0]);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found through the inflated view rather than the dialog, so these lookups work
        // before setContentView at the end.
        View view = LayoutInflater.from(context).inflate(
                MResource.getIdByName(context, "layout", "wancms_dialog_change_pwd"),
                null);
        oldPwdField = ((EditText) view.findViewById(MResource.getIdByName(context, "id", "et_old_pwd")));
        newPwdField = ((EditText) view.findViewById(MResource.getIdByName(context, "id", "et_new_pwd")));
        confirmPwdField = ((EditText) view.findViewById(MResource.getIdByName(context, "id", "et_repwd")));
        cancelButton = ((Button) view.findViewById(MResource.getIdByName(context, "id", "btn_cancel")));
        cancelButton.setOnClickListener(new ChangePasswordCancelListener(this));
        sureButton = ((Button) view.findViewById(MResource.getIdByName(context, "id", "btn_sure")));
        sureButton.setOnClickListener(new ChangePasswordSubmitListener(this));

        setContentView(view);
    }


}
