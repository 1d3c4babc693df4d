/*
 * Runs the phone-number registration request off the main thread and applies its result to the
 * owning RegisterActivity. doInBackground serializes the activity's userinfo, which onClick has
 * already filled with password and verification code, and posts it through GetDataImpl.
 * onPostExecute then closes the progress dialog that was opened before execute. On code 1 the
 * returned credentials go into RegisterActivity's static fields and a REGISTER_RESULT intent;
 * otherwise a toast is shown.
 */
package com.melsara.sdk.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONObject;

class MobileRegisterAsyTask extends AsyncTask<Void, Void, ResultCode> {
    final RegisterActivity activity;

    MobileRegisterAsyTask(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    protected ResultCode doInBackground(Void... params) {

        // Runs on the worker thread and reads the activity's userinfo as it was when execute was
        // called.
        JSONObject json = activity.userinfo.buildJson(activity);

        return GetDataImpl.getInstance(activity).mobileRegister(json.toString());
    }

    @Override
    protected void onPostExecute(ResultCode user) {
        super.onPostExecute(user);
        try {
            // Wrapped in try so that any exception from dismissing the dialog cannot stop the
            // result handling below.
            DialogUtil.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (user != null) {
            if (user.code == 1) {


                RegisterActivity.isSelfRegister = true;
                RegisterActivity.username = user.username;
                RegisterActivity.pwd = user.password;
                Intent intent = new Intent();
                intent.putExtra("username", RegisterActivity.username);
                intent.putExtra("pwd", RegisterActivity.pwd);
                // The caller receives the credentials both as intent extras and through the static
                // fields set above.
                activity.setResult(RegisterActivity.REGISTER_RESULT, intent);
                activity.finish();

            } else {
                String msg = user != null ? user.msg : "参数错误";
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Here user is null, so the fixed server-error text is always shown and the screen
            // closes, unlike the non-1 branch, which keeps it open.
            String msg = user != null ? user.msg : "服务器内部错误，请您联系客服";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    .show();
            activity.finish();
        }


    }
}
