/*
 * Runs the account-registration request on a background thread and reports the outcome to the
 * owning RegisterActivity. doInBackground serializes userinfo, which onClick filled with the
 * account name and password, and sends it through GetDataImpl.register. onPostExecute dismisses
 * the progress dialog. On code 1 it stores the returned credentials in RegisterActivity's statics
 * and a REGISTER_RESULT intent, then finishes the screen.
 */
package com.melsara.sdk.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONObject;

class RegisterAsyTask extends AsyncTask<Void, Void, ResultCode> {
    final RegisterActivity activity;

    RegisterAsyTask(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    protected ResultCode doInBackground(Void... params) {

        // Runs on the worker thread and reads the activity's userinfo as it was when execute was
        // called.
        JSONObject json = activity.userinfo.buildJson(activity);

        return GetDataImpl.getInstance(activity).register(json.toString());
    }

    @Override
    protected void onPostExecute(ResultCode user) {
        super.onPostExecute(user);

        try {
            // Guarded so that an exception while dismissing the dialog cannot block the result
            // handling.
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
                activity.setResult(RegisterActivity.REGISTER_RESULT, intent);
                activity.finish();
            } else {
                // A server message is shown when present, else a fixed fallback; the screen stays
                // open so the input can be corrected.
                Toast.makeText(activity, user.msg != null ? user.msg : "参数错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            String msg = user != null ? user.msg : "服务器内部错误，请您联系客服";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    .show();
            // Reached only when user is null, so the fixed server-error text is shown and the
            // screen closes.
            activity.finish();
        }


    }
}
