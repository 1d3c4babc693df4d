/*
 * Builds a dialog for binding a phone or changing a password. onCreate inflates the layout by
 * resource name and stores the text fields and send button in package-private fields. It then
 * wires the buttons to AccountBindClickListener, which reads those fields back. The constructor's
 * mode picks the form: 1 shows phone, code and password with a send-code button; any other value
 * hides the password field and send button and relabels the rest.
 */
package com.melsara.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.melsara.sdk.util.MResource;

import java.util.regex.Pattern;

public class AccountSecurityDialog extends AlertDialog {
    /**
     * Matches one character in the CJK range written here; the click listener rejects passwords
     * containing any such character.
     */
    Pattern chinesePattern = Pattern.compile("[一-龥]");
    Context context;
    EditText codeField;
    EditText phoneField;
    EditText passwordField;
    AccountBindCallback callback;
    Button sendCodeButton;
    int mode;

    public AccountSecurityDialog(@NonNull Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    public void setCallback(AccountBindCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(MResource.getIdByName(context,"layout","aiqu_bind_dialog"),null);
        setContentView(view);
        // These lookups go through the dialog's window, so they find the views only after
        // setContentView above.
        phoneField = ((EditText)findViewById(MResource.getIdByName(context,"id", "et_username")));
        codeField = (EditText)findViewById(MResource.getIdByName(context,"id","et_yzm"));
        passwordField = (EditText)findViewById(MResource.getIdByName(context,"id","et_pwd"));
        Button cancelButton = ((Button)view.findViewById(MResource.getIdByName(context,"id","btn_cancel")));
        Button bindButton = ((Button)view.findViewById(MResource.getIdByName(context,"id", "btn_bind")));

        sendCodeButton = ((Button)view.findViewById(MResource.getIdByName(context,"id","btn_get_identifycode")));
        // Only mode 1 gives the send-code button a listener; in other modes the button is hidden.
        if (this.mode == 1)
            sendCodeButton.setOnClickListener(new AccountBindClickListener(this));
        else {

            passwordField.setVisibility(View.GONE);
            sendCodeButton.setVisibility(View.GONE);
            phoneField.setHint("请输入旧密码");
            codeField.setHint("请输入新密码");
            bindButton.setText("立即修改");
        }
        cancelButton.setOnClickListener(new AccountBindClickListener(this));
        bindButton.setOnClickListener(new AccountBindClickListener(this));
    }
}
