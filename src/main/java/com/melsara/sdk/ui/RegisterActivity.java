/*
 * Hosts a registration screen with two modes that share one set of input fields: phone
 * registration (number, verification code, password) and account registration (account, password,
 * repeated password). The static isMobileRegister flag selects the mode, and the toggle button
 * swaps hints, input types and labels. onCreate builds the views, then initData creates userinfo
 * with device fields. onClick validates input, copies it into userinfo and starts RegisterAsyTask
 * or MobileRegisterAsyTask; on success these store the credentials in the static username and pwd
 * fields and finish with REGISTER_RESULT. The code button first stores the phone number in
 * userinfo and then starts GetIdentifyCodeTask.
 */
package com.melsara.sdk.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.view.UserAgreementView;

import java.util.regex.Pattern;

import static com.melsara.sdk.util.MResource.getIdByName;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to true by either registration task on success; nothing in this class sets it back to
     * false.
     */
    public static boolean isSelfRegister = false;
    private EditText et_username;
    private EditText et_pwd;
    /**
     * Holds the verification code in phone mode but the first password entry in account mode, so
     * the onClick checks read it differently per mode.
     */
    private EditText et_yzm;
    private RelativeLayout rl_yzm;
    private Button normal_register;
    private Button btn_game_in;
    private ImageView iv_agree, iv_pwdisshow, iv_user;
    private TextView tvBack;
    /**
     * initView copies this into the username field; nothing here assigns it another value, so the
     * field starts empty.
     */
    private String uname = "";
    private TextView tv_user_aggrement;
    private TextView tv_logo;

    //获取验证码
    Button btn_get_identifycode;

    private boolean is_pwdshow = false;
    /**
     * Starts true, so submitting is allowed until the agree icon is tapped.
     */
    private boolean isAgree = true;
    /**
     * Static; onCreate sets it back to true, as each new screen shows the mobile form.
     */
    public static boolean isMobileRegister = true;

    /**
     * Request payload shared with the async tasks, which call buildJson on it from their worker
     * threads; it is package-private so they can reach it.
     */
    WancmsUserInfo userinfo;
    //公共数据
    private SharedPreferences sp;

    /**
     * Creates a fresh userinfo, discarding any earlier one, and fills its device fields.
     */
    private void initData() {
        userinfo = new WancmsUserInfo();

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // The device id and line number are read only when READ_PHONE_STATE is granted; otherwise
        // fixed fallback strings are stored, so the fields are never left unset.
        if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            userinfo.imeil = tm.getDeviceId();
            // If getLine1Number returns null, string concatenation writes the text "null" before
            // the separator and release string.
            userinfo.deviceinfo = tm.getLine1Number() + "||" + "android" + Build.VERSION.RELEASE;

        } else {
            userinfo.imeil = "0000";
            userinfo.deviceinfo = "amdroid4.4";
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMobileRegister = true;
        setContentView(MResource.getIdByName(RegisterActivity.this, "layout", "wancms_register"));
        initView();
        // userinfo is created here, before any click handler can read it.
        initData();

    }


    private void initView() {
        et_username = (EditText) findViewById(getIdByName(this, "id", "et_username"));
        et_pwd = (EditText) findViewById(getIdByName(this, "id", "et_pwd"));

        tvBack = (TextView) findViewById(getIdByName(this, "id", "tv_back"));
        tv_user_aggrement = (TextView) findViewById(getIdByName(this, "id", "tv_user_aggrement"));
        tv_logo = (TextView) findViewById(getIdByName(this, "id", "tv_logo"));

        iv_agree = (ImageView) findViewById(getIdByName(this, "id", "iv_agree"));
        iv_user = (ImageView) findViewById(getIdByName(this, "id", "iv_user"));
        iv_pwdisshow = (ImageView) findViewById(getIdByName(this, "id", "iv_pwdishow"));

        btn_game_in = (Button) findViewById(getIdByName(this, "id", "btn_game_in"));

        btn_get_identifycode = (Button) findViewById(getIdByName(this, "id", "btn_get_identifycode"));

        normal_register = (Button) findViewById(getIdByName(this, "id", "btn_normalregister"));

        et_yzm = (EditText) findViewById(getIdByName(this, "id", "et_yzm"));
        rl_yzm = (RelativeLayout) findViewById(getIdByName(this, "id", "rl_yzm"));

        normal_register.setOnClickListener(this);
        btn_game_in.setOnClickListener(this);
        tv_user_aggrement.setOnClickListener(this);
        tvBack.setOnClickListener(this);

        iv_agree.setOnClickListener(this);
        iv_pwdisshow.setOnClickListener(this);
        btn_get_identifycode.setOnClickListener(this);

        et_username.setText(uname);

        sp = getSharedPreferences("config", MODE_PRIVATE);

    }

    @Override
    public void onClick(View view) {


        // Handles the submit button. The checks run in order, and the first one that fails shows a
        // toast and returns, so nothing is sent.
        if (view.getId() == getIdByName(this, "id", "btn_game_in")) {
            String username = et_username.getText().toString().trim();
            String password = et_pwd.getText().toString().trim();
            // Matches one character in the common CJK ideograph range; find() rejects an account
            // or password that contains one anywhere, while other non-ASCII characters still pass.
            Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");


            //普通注册
            if (!isMobileRegister) {
                if (TextUtils.isEmpty(username)) {

                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In account mode et_yzm holds the first password and et_pwd the repeat. So the
                // emptiness check is on et_yzm, and the next check compares it with the trimmed
                // et_pwd value.
                if (TextUtils.isEmpty(et_yzm.getText().toString())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!password.equals(et_yzm.getText().toString().trim())) {
                    Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Length is counted after trimming: "abc12" (5 characters) fails, "abc123" (6)
                // passes, and 13 characters fail.
                if (username.length() < 6 || username.length() > 12 || pattern.matcher(username).find()) {
                    Toast.makeText(this, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.length() < 6 || password.length() > 12 || pattern.matcher(password).find()) {
                    Toast.makeText(this, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgree) {
                    Toast.makeText(this, "您还没有同意用户协议!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Recreates userinfo if it is absent, which also refills the device fields.
                if (userinfo == null)
                    initData();
                userinfo.username = username;
                userinfo.password = password;


                DialogUtil.showDialog(RegisterActivity.this, "正在注册帐号...");
                // The progress dialog shown just before is dismissed by the task's onPostExecute.
                new RegisterAsyTask(RegisterActivity.this).execute();
                //手机注册
            } else {
                // Phone mode only checks that the number is non-empty here; the 11-character check
                // runs only when a code is requested.
                if (TextUtils.isEmpty(username)) {

                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (et_yzm.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.length() < 6 || password.length() > 12 || pattern.matcher(password).find()) {
                    Toast.makeText(this, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgree) {
                    Toast.makeText(this, "您还没有同意用户协议!", Toast.LENGTH_SHORT).show();
                    return;
                }


                // userinfo.username is not set here; it carries the number stored by the
                // code-request branch below.
                userinfo.password = password;
                userinfo.identifycode = et_yzm.getText().toString().trim();
                DialogUtil.showDialog(RegisterActivity.this, "正在注册帐号...");
                new MobileRegisterAsyTask(RegisterActivity.this).execute();

            }


        }


        // Tapping the agree icon flips isAgree and swaps its image; no request is made.
        if (iv_agree != null && iv_agree.getId() == view.getId()) {
            if (isAgree) {
                isAgree = false;
                iv_agree.setImageResource(getIdByName(this, "drawable", "wancms_corner_square"));

            } else {
                isAgree = true;
                iv_agree.setImageResource(getIdByName(this, "drawable", "wancms_crossout"));


            }
        }

        // Changing the input type moves the cursor, so after each visibility toggle the selection
        // is put back at the end of the text.
        if (iv_pwdisshow != null && view.getId() == iv_pwdisshow.getId()) {
            if (is_pwdshow) {
                is_pwdshow = false;
                iv_pwdisshow.setImageResource(getIdByName(this, "drawable", "wancms_eye_close"));

                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = et_pwd.getText();
                Selection.setSelection(etable, etable.length());
            } else {
                iv_pwdisshow.setImageResource(getIdByName(this, "drawable", "wancms_eye_open"));

                is_pwdshow = true;

                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable = et_pwd.getText();
                Selection.setSelection(etable, etable.length());
            }

        }


        // Switches modes. It clears all three fields, swaps hints and input types, hides the code
        // button in account mode and flips the static flag that the submit branch reads.
        if (normal_register != null && normal_register.getId() == view.getId()) {
            if (isMobileRegister) {
                et_username.setHint("请输入6-12位账号");
                et_username.setInputType(InputType.TYPE_CLASS_TEXT);
                et_username.setText("");
                et_yzm.setHint("请输入密码");
                et_yzm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_yzm.setText("");
                et_pwd.setHint("请再次输入密码");
                et_pwd.setText("");
                btn_get_identifycode.setVisibility(View.INVISIBLE);
                tv_logo.setText("普通注册");
                normal_register.setText("手机注册");
                isMobileRegister = false;
            } else {
                et_username.setHint("请输入手机号");
                et_username.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_username.requestFocus();
                et_username.setText("");
                et_yzm.setHint("请输入验证码");
                et_yzm.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_yzm.setText("");
                et_pwd.setHint("请输入密码");
                et_pwd.setText("");
                btn_get_identifycode.setVisibility(View.VISIBLE);
                tv_logo.setText("手机注册");
                normal_register.setText("普通注册");


                isMobileRegister = true;
            }
        }

        // Requires exactly 11 characters before a code is requested. The number is stored in
        // userinfo for both the code task and the later phone registration.
        if (btn_get_identifycode != null && view.getId() == btn_get_identifycode.getId()) {
            if (et_username.getText() == null || et_username.getText().toString().length() != 11) {
                Toast.makeText(RegisterActivity.this, "手机号码为空或者非11位数字号码", Toast.LENGTH_SHORT).show();
                return;
            }
            userinfo.username = et_username.getText().toString();

            new GetIdentifyCodeTask(RegisterActivity.this).execute();
        } else if (view.getId() == getIdByName(this, "id", "tv_user_aggrement")) {
            UserAgreementView agreementView = new UserAgreementView(this);
            agreementView.setButtonListeners(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    popViewFromStack();
                }
            });
            // The agreement view is pushed with pushView2Stack, and its button listener calls
            // popViewFromStack to return to the form.
            pushView2Stack(agreementView.getRootView());
        } else if (tvBack != null && view.getId() == tvBack.getId()) {
            finish();
        }
    }

    /**
     * Written by both registration tasks on success, alongside the result intent extras.
     */
    public static String username;
    public static String pwd;
    /**
     * Result code passed to setResult when registration succeeds.
     */
    public static final int REGISTER_RESULT = 1000;


}
