package com.melsara.sdk.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从接口获取 返利 vip等信息
 */
class UserCenterFragment$5
        extends AsyncTask<Void, Void, ResultCode> {
    final UserCenterFragment this$0;

    UserCenterFragment$5(final UserCenterFragment this$0) {
        super();
        this.this$0 = this$0;
    }

    /**
     * A JSONException from put is only printed, so the request goes out with whatever fields were
     * added before it.
     */
    protected ResultCode doInBackground(final Void... params) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", WancmsSDKAppService.gameId);
            jsonObject.put("imei", WancmsSDKAppService.deviceInfo.imei);
            jsonObject.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return GetDataImpl.getInstance(this$0.getActivity()).getGameDeail(jsonObject.toString());
    }

    protected void onPostExecute(final ResultCode resultCode) {
        super.onPostExecute(resultCode);
        // resultCode is read without a null check, so a null result from getGameDeail throws here.
        if (resultCode.code == 1) {
            try {
                final JSONObject jsonObject = new JSONObject(resultCode.data);
                this$0.tvRebate.setText(jsonObject.getString("fanli"));
                final String vipPic = jsonObject.getString("vippic");
                // The server sends the literal text "null" when there is no VIP picture, and that
                // hides the VIP row and its tip.
                if (vipPic.equals("null")) {
                    this$0.rlVip.setVisibility(View.GONE);
                    this$0.tvVipTip.setVisibility(View.GONE);
                } else {
                    this$0.rlVip.setVisibility(View.VISIBLE);
                    this$0.tvVipTip.setVisibility(View.VISIBLE);
                    this$0.ivVip.setVisibility(View.VISIBLE);
                    // ivVip is made visible only in this branch, because hiding rlVip already
                    // hides it otherwise.
                    Glide.with(this$0.ctx).load(Uri.parse(vipPic)).into(this$0.ivVip);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any code other than 1 shows the server message as a toast.
            Toast.makeText(this$0.ctx, resultCode.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
