package com.melsara.sdk.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.GetDataImpl;

class WeChatH5Fragment$1
        extends AsyncTask<Void, Void, ResultCode> {
    final WeChatH5Fragment this$0;

    WeChatH5Fragment$1(final WeChatH5Fragment this$0) {
        super();
        this.this$0 = this$0;
    }

    protected ResultCode doInBackground(final Void... params) {
        // A new order number is made on every tap and stored on the fragment, so the result
        // handler and the pay activity get the same value.
        this$0.orderid = this$0.getOutTradeNo();
        ResultCode resultCode = null;
        try {
            // The charged amount is passed with both the discount and the undiscounted cost_price,
            // sent as text.
            resultCode = GetDataImpl.getInstance(this$0.ctx).WxH5Pay("wx", this$0.charge_money, WancmsSDKAppService.userInfo.username, this$0.roleid, this$0.serverid, WancmsSDKAppService.gameId, this$0.orderid, WancmsSDKAppService.deviceInfo.imei, WancmsSDKAppService.appId, WancmsSDKAppService.agentId, this$0.productname, this$0.discount + "", this$0.productdesc, this$0.attach, this$0.cost_price + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    protected void onPostExecute(final ResultCode resultCode) {
        super.onPostExecute(resultCode);
        try {
            // Dismissing may throw if the host activity is already gone, so errors here are only
            // printed and the result is still handled.
            DialogUtil.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resultCode != null && resultCode.code == 1) {
            // resultCode.data holds the pay page URL. Request code 600 ties the result to the
            // handler in WeChatH5Fragment.onActivityResult.
            final Intent intent = new Intent(this$0.getActivity(), WechatH5WebPayActivity.class);
            intent.putExtra("url", resultCode.data);
            intent.putExtra("roleid", this$0.roleid);
            intent.putExtra("orderid", this$0.orderid);
            intent.putExtra("money", this$0.charge_money);
            this$0.startActivityForResult(intent, 600);
        } else {
            String msg;
            // A null result or an empty message both fall back to a generic retry message.
            if (resultCode == null || TextUtils.isEmpty(resultCode.msg)) {
                msg = "服务端异常请稍后重试！";
            } else {
                msg = resultCode.msg;
            }
            Toast.makeText(this$0.ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
