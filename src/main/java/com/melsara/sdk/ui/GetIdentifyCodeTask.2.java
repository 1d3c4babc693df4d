package com.melsara.sdk.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.CountDownTimerUtils;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONObject;

/**
 * Requests the SMS verification code for userinfo.username, which must be set before execute().
 */
class GetIdentifyCodeTask extends AsyncTask<Void, Void, ResultCode> {
    final RegisterActivity activity;

    GetIdentifyCodeTask(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    protected ResultCode doInBackground(Void... params) {

        JSONObject json = activity.userinfo.buildIdentifyJson();

        return GetDataImpl.getInstance(activity).getIdentifyCode(json.toString());
    }

    @Override
    protected void onPostExecute(ResultCode s) {
        super.onPostExecute(s);
        // s is dereferenced without a null check. On success the button turns into a 60-second
        // countdown that ticks once per second.
        if (s.code == 1) {
            CountDownTimerUtils timer = new CountDownTimerUtils(activity, activity.btn_get_identifycode, 60000L, 1000L);
            timer.start();
            Toast.makeText(activity, "获取验证码成功,请查看手机!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // On failure the error text is read from the password field of the result.
            Toast.makeText(activity, s.password != null ? s.password : "参数错误", Toast.LENGTH_SHORT).show();
        }
    }
}
