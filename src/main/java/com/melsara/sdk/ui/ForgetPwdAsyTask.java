/*
 * Submits the password reset on a background thread and reports the outcome on the UI thread. Code
 * 1 shows a success toast and closes ForgetPwdActivity, any other code shows the server message,
 * and a null result shows a contact-support message.
 */
package com.melsara.sdk.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPwdAsyTask extends AsyncTask<Void, Void, ResultCode> {

    final  ForgetPwdActivity activity;

    ForgetPwdAsyTask(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ResultCode doInBackground(Void... params) {
        JSONObject json = null;
        ResultCode resultCode = null;
        try {
            json = new JSONObject();
            // Both password keys take the confirmation field; onClick only starts this task after
            // checking that it equals et_pwd.
            json.put("repassword", activity.et_pwd2.getText().toString());
            json.put("password", activity.et_pwd2.getText().toString());
            json.put("phone", activity.et_username.getText().toString());
            json.put("yzm", activity.et_yzm.getText().toString());
            resultCode = GetDataImpl.getInstance(activity).forgetPwd(json.toString());
        } catch (JSONException e) {
            // A JSON error leaves resultCode null, which onPostExecute reports with its
            // server-error text.
            e.printStackTrace();
        }
        return resultCode;
    }

    @Override
    protected void onPostExecute(ResultCode resultCode) {
        super.onPostExecute(resultCode);
        if (resultCode != null) {
            if (resultCode.code == 1) {
                Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT).show();
                activity.finish();

            } else {
                // resultCode is non-null in this branch, so the message is always the server's
                // msg.
                String msg = resultCode != null ? resultCode.msg : "参数错误";
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            String msg = resultCode != null ? resultCode.msg : "服务器内部错误，请您联系客服";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

        }
    }
}
