/*
 * Validates the change-password form in order. The first failing rule is shown as a toast and the
 * method returns; startChangePwd is called only once every check passes.
 */
package com.melsara.sdk.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordDialog dialog;

    ChangePasswordSubmitListener(ChangePasswordDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        // Fields are read as typed, without trimming, so spaces count toward the lengths checked
        // below.
        if (TextUtils.isEmpty(dialog.oldPwdField.getText().toString()))
        {
            Toast.makeText(dialog.context, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if ((TextUtils.isEmpty(dialog.newPwdField.getText().toString())) || (TextUtils.isEmpty(dialog.confirmPwdField.getText().toString())))
        {
            Toast.makeText(dialog.context, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison is exact and case-sensitive, so Abc123 and abc123 do not match.
        if (!dialog.newPwdField.getText().toString().equals(dialog.confirmPwdField.getText().toString()))
        {
            Toast.makeText(dialog.context, "两次密码输入的不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        Pattern pattern = Pattern.compile("[一-龥]");
        // The new password must be 6 to 12 characters with none from pattern's CJK range. Since
        // the confirmation already matched, only this field needs checking.
        if ((dialog.newPwdField.getText().toString().length() < 6) || (dialog.newPwdField.getText().toString().length() > 12) || (pattern.matcher(dialog.newPwdField.getText().toString()).find()))
        {
            Toast.makeText(dialog.context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.startChangePwd(dialog.oldPwdField.getText().toString(), dialog.newPwdField.getText().toString());
    }


}
