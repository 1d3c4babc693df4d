package com.melsara.sdk.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从接口获取，用户名，平台币，代金券等基本信息
 */
class UserCenterFragment$6
        extends AsyncTask<Void, Void, ResultCode> {
    final UserCenterFragment this$0;

    UserCenterFragment$6(final UserCenterFragment this$0) {
        super();
        this.this$0 = this$0;
    }

    protected ResultCode doInBackground(final Void... params) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cpsname", WancmsSDKAppService.agentId);
            // username, sign and the login time come from the login result stored in
            // WancmsSDKAppService.userInfo, which must be set before this panel opens.
            jsonObject.put("username", WancmsSDKAppService.userInfo.username);
            jsonObject.put("sign", WancmsSDKAppService.userInfo.sign);
            jsonObject.put("gameid", WancmsSDKAppService.gameId);
            jsonObject.put("logintime", WancmsSDKAppService.userInfo.timeStramp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return GetDataImpl.getInstance(this$0.getActivity()).getUserInfo(jsonObject.toString());
    }

    protected void onPostExecute(final ResultCode resultCode) {
        super.onPostExecute(resultCode);
        // resultCode is read without a null check; a failed call that returns null throws here.
        final int code = resultCode.code;
        try {
            if (code == 1) {
                final JSONObject jsonObject = new JSONObject(resultCode.data);
                // The nickname is shown when it is not empty; otherwise the label falls back to
                // the account name with a different prefix.
                if (!TextUtils.isEmpty(jsonObject.getString("user_nicename"))) {
                    this$0.tvUserName.setText("昵称：" + jsonObject.getString("user_nicename"));
                } else {
                    this$0.tvUserName.setText("账号：" + jsonObject.getString("username"));
                }
                this$0.tvPtb.setText("平台币：" + jsonObject.getString("ttb"));
                this$0.tvDjq.setText("代金券：" + jsonObject.getString("djq"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
