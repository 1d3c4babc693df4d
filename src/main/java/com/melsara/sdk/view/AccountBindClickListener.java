/*
 * Handles clicks in the account security dialog. Cancel is forwarded straight to the callback. The
 * bind button validates the dialog's text fields before calling doBind, and the send-code button
 * checks the phone number before calling getCode. Inputs, mode and callback are all read from the
 * dialog's package-private fields, so clicks must arrive only after the dialog's onCreate has
 * found those views and setCallback has been called.
 */
package com.melsara.sdk.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melsara.sdk.util.MResource;

class  AccountBindClickListener implements View.OnClickListener {

    /**
     * 绑定手机点击事件
     */


    final AccountSecurityDialog dialog;

    AccountBindClickListener(AccountSecurityDialog dialog)
    {
        this.dialog = dialog;
    }
    /**
     * The three id checks are separate ifs, not else-ifs, but each button has its own id, so at
     * most one branch runs per click.
     */
    public void onClick(View v) {

        String phoneText;
        String code;
        String password;
        if (v.getId() == MResource.getIdByName(dialog.context,"id","btn_cancel")){
            dialog.callback.doCancel();
        }
        if (v.getId() == MResource.getIdByName(dialog.context,"id","btn_bind")){
            // Values are trimmed, so a field holding only spaces counts as empty.
            phoneText = dialog.phoneField.getText().toString().trim();
            code = dialog.codeField.getText().toString().trim();
            password = dialog.passwordField.getText().toString().trim();
            // Mode 1 checks phone, code and password. Any other mode reuses the phone and code
            // fields for the old and new password, matching the hints the dialog sets in that
            // mode.
            if (dialog.mode == 1) {
                if (TextUtils.isEmpty(phoneText)) {
                    Toast.makeText(dialog.context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(dialog.context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked here: 12345678901 passes, a ten-character entry
                // fails, and no per-character check is made.
                if (phoneText.length() != 11) {
                    Toast.makeText(dialog.context, "手机号只能由11位数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (code.length() != 6) {
                    Toast.makeText(dialog.context, "验证码只能由6位数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(dialog.context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A password passes with 6 to 12 characters and no character matched by
                // chinesePattern; for example, abc123 passes and abc12 fails on length.
                if ((password.length() < 6) || (password.length() > 12) || (dialog.chinesePattern.matcher(password).find())) {
                    Toast.makeText(dialog.context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (TextUtils.isEmpty(phoneText)) {
                    Toast.makeText(dialog.context, "请输入旧密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(dialog.context, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ((phoneText.length() < 6) || (phoneText.length() > 12) || (dialog.chinesePattern.matcher(phoneText).find())) {
                    Toast.makeText(dialog.context, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ((code.length() < 6) || (code.length() > 12) || (dialog.chinesePattern.matcher(code).find())) {
                    Toast.makeText(dialog.context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Reached only when every check for the current mode passes. In the non-1 mode the
            // third argument still comes from the password field, which the dialog hides in that
            // mode.
            dialog.callback.doBind(phoneText, code, password);
        }

        if (v.getId() == MResource.getIdByName(dialog.context,"id","btn_get_identifycode")){
            // The send-code branch checks only emptiness and length, then passes the number and
            // the dialog's send button to the callback.
            phoneText = dialog.phoneField.getText().toString().trim();
            if (TextUtils.isEmpty(phoneText))
                Toast.makeText(dialog.context, "请输入手机号", Toast.LENGTH_SHORT).show();
            else if (phoneText.length() != 11)
                Toast.makeText(dialog.context, "手机号只能由11位数字组成", Toast.LENGTH_SHORT).show();
            else
                dialog.callback.getCode(phoneText, dialog.sendCodeButton);
        }
    }
}
