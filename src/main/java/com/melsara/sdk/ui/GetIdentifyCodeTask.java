/*
 * Each constructor sets exactly one of the two screen fields and leaves the other null. Both
 * doInBackground and onPostExecute branch on which one is set to choose the JSON body, the toast
 * context and the button that counts down.
 */
package com.melsara.sdk.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.CountDownTimerUtils;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for a verification code for the entered phone. On success it starts a countdown
 * on the request button. The forgotten-password screen sends the phone itself; the register screen
 * sends userinfo.username, which must be set before execute().
 */
class GetIdentifyCodeTask extends AsyncTask<Void, Void, ResultCode> {

     final ForgetPwdActivity activity;
    final RegisterActivity registerActivity;

     GetIdentifyCodeTask(ForgetPwdActivity activity) {
        this.activity = activity;
        this.registerActivity = null;
    }

    GetIdentifyCodeTask(RegisterActivity registerActivity) {
        this.activity = null;
        this.registerActivity = registerActivity;
    }

    @Override
    protected ResultCode doInBackground(Void... params) {
        // Register path: the request body comes entirely from the register screen's user info.
        if (registerActivity != null) {
            JSONObject json = registerActivity.userinfo.buildIdentifyJson();

            return GetDataImpl.getInstance(registerActivity).getIdentifyCode(json.toString());
        }
        JSONObject json = null;
        ResultCode resultCode = null;
        try {
            json = new JSONObject();
            json.put("z", WancmsSDKAppService.appId);
            // Forgotten-password path: the body carries the app id and the phone as typed.
            json.put("b", activity.et_username.getText().toString());
            json.put("c", "5");
            resultCode = GetDataImpl.getInstance(activity).getIdentifyCode(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    @Override
    protected void onPostExecute(ResultCode resultCode) {
        super.onPostExecute(resultCode);
        // Whichever screen started the task supplies both the toast context and the button that
        // counts down.
        Activity context = activity != null ? activity : registerActivity;
        Button button = activity != null ? activity.btn_get_identifycode : registerActivity.btn_get_identifycode;
        if (resultCode.code == 1) {
            // 60000 * 1 ms is a 60-second countdown ticking every 1000 ms, so the button goes
            // through 60 one-second steps.
            new CountDownTimerUtils(context, button, 60000 * 1, 1000).start();
            Toast.makeText(context, "获取验证码成功,请查看手机!", Toast.LENGTH_SHORT).show();
        } else {
            // The failure text comes from the result's password field, with a fixed
            // parameter-error text when that field is null.
            String msg = resultCode.password != null ? resultCode.password : "参数错误";
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
