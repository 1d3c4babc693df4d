package com.melsara.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.database.UserLoginDao;
import com.melsara.sdk.domain.LoginErrorMsg;
import com.melsara.sdk.domain.LogincallBack;
import com.melsara.sdk.domain.OnLoginListener;
import com.melsara.sdk.util.MResource;

/**
 * Login entry started by WancmsSDKManager.showLogin. It offers the last saved account (when asked
 * to) or opens the login screen at once, and reports the outcome to onLoginListener once.
 */
public class QuickLoginActivity extends Activity implements View.OnClickListener {

    public static OnLoginListener onLoginListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String username = UserLoginDao.getInstance(this).getLastUser().username;
        // The saved account is offered only when the extra asks for it and a username is saved.
        if (getIntent().getBooleanExtra("isShowQuikLogin", false) && !TextUtils.isEmpty(username)) {
            setContentView(MResource.getIdByName(this, "layout", "wancms_quick_login"));
            ((TextView) findViewById(MResource.getIdByName(this, "id", "tv_quick_username"))).setText(username);
            findViewById(MResource.getIdByName(this, "id", "ll_quick_login")).setOnClickListener(this);
            findViewById(MResource.getIdByName(this, "id", "btn_normal_login")).setOnClickListener(this);
        } else {
            // The view argument is unused, so null is accepted here.
            onClick(null);
        }
    }

    /**
     * Both the saved account and the other-account button open the login screen, which fills in
     * the last saved account itself.
     */
    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(this, NormalLoginActivity.class), NormalLoginActivity.NORMAL_LOGIN);
    }

    @Override
    public void onBackPressed() {
        // Back is reported as a cancel with no data, which gives the "用户关闭登录" error. The screen
        // then finishes in onActivityResult, not through super.
        onActivityResult(NormalLoginActivity.NORMAL_LOGIN, RESULT_CANCELED, null);
    }

    /**
     * 900 with a username is a login; 900 without one, 800 and a cancel are errors.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null on a cancel, so the username is read only when data exists.
        String username = data == null ? null : data.getStringExtra("username");
        if (resultCode == TrumpetActivity.TRUMPET_RESULT && !TextUtils.isEmpty(username)) {
            // The login flag is set here as well as by the service's login_success intent.
            WancmsSDKAppService.isLogin = true;
            // logintime is -1 when the extra is missing.
            onLoginListener.loginSuccess(new LogincallBack(username, data.getLongExtra("logintime", -1),
                    data.getStringExtra("sign")));
        } else {
            // The error code is the result code, for example RESULT_CANCELED on back. The message
            // is the "msg" extra and may be null.
            onLoginListener.loginError(new LoginErrorMsg(resultCode,
                    data == null ? "用户关闭登录" : data.getStringExtra("msg")));
        }
        // The screen finishes on every outcome, so the listener is called once per login screen.
        finish();
    }
}
