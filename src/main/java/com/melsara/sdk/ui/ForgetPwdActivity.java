/*
 * Runs the forgotten-password screen, which collects a phone, a new password, its confirmation and
 * a verification code. The submit click checks them and then hands off to ForgetPwdAsyTask, while
 * the get-code button starts GetIdentifyCodeTask. Both tasks read the input fields directly from
 * this activity, which is why those fields are package-visible. ForgetPwdAsyTask closes the screen
 * on success.
 */
package com.melsara.sdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsara.sdk.util.MResource;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    EditText et_username;
    EditText et_pwd2;
    EditText et_yzm;
    private EditText et_pwd;
    private Button btn_game_in;
    private TextView tvBack;
    Button btn_get_identifycode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at runtime through MResource, so resources with
        // these exact names must exist.
        setContentView(MResource.getIdByName(getApplication(), "layout", "aiqu_activity_forget_pwd"));
        et_username =  findViewById(MResource.getIdByName(ForgetPwdActivity.this, "id", "et_username"));
        et_pwd =  findViewById(MResource.getIdByName(ForgetPwdActivity.this, "id", "et_pwd"));
        et_pwd2 = findViewById(MResource.getIdByName(ForgetPwdActivity.this, "id", "et_pwd2"));
        et_yzm = findViewById(MResource.getIdByName(ForgetPwdActivity.this, "id", "et_yzm"));
        tvBack = findViewById(MResource.getIdByName(ForgetPwdActivity.this, "id", "tv_back"));
        tvBack.setOnClickListener(this);
        btn_game_in =  findViewById(MResource.getIdByName(ForgetPwdActivity.this, "id", "btn_game_in"));
        btn_game_in.setOnClickListener(this);
        btn_get_identifycode = findViewById(MResource.getIdByName(ForgetPwdActivity.this, "id", "btn_get_identifycode"));
        btn_get_identifycode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == tvBack.getId()) {
            finish();
        } else if (view.getId() == btn_game_in.getId()) {
            // Checks run in this order, and the first failure shows its toast and stops: phone
            // empty, password empty, phone not exactly 11 characters, code empty, passwords
            // differ. Example: a 7-character phone with a password filled fails the length check,
            // even if the code is also empty.
            if (TextUtils.isEmpty(et_username.getText().toString())) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the character count is checked here.
            if (et_username.getText().toString().length() != 11) {
                Toast.makeText(this, "手机号为11位数字", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(et_yzm.getText().toString())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!et_pwd.getText().toString().equals(et_pwd2.getText().toString())) {
                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                return;
            }

            new ForgetPwdAsyTask(this).execute();
        } else if (btn_get_identifycode != null && view.getId() == btn_get_identifycode.getId()) {
            if (et_username.getText() != null && et_username.getText().toString().length() == 11) {
                new GetIdentifyCodeTask(this).execute();
            } else {
                Toast.makeText(this, "手机号码为空或者非11位数字号码", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
