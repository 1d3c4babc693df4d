/*
 * Creates the payment order on a background thread, using the fragment's amounts, role and product
 * data plus the SDK's user, game, device and agent ids. Then, on the UI thread, it closes the
 * loading dialog and, on code 1, asks the fragment to fetch the pay token.
 */
package com.melsara.sdk.ui;

import android.os.AsyncTask;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.GetDataImpl;

class PayTask extends AsyncTask<Void, Void, ResultCode> {
    final  JZWxSmallProgramFragment fragment;
    PayTask(JZWxSmallProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ResultCode doInBackground(Void... params) {
        // The order number is generated here and stored on the fragment; JzTokenTask later passes
        // it to the pay page.
        fragment.orderid = fragment.getOutTradeNo();
        ResultCode resultCode = null;

        try {
            resultCode = GetDataImpl.getInstance(fragment.ctx).WxSmallProgramWxserver(
                    "wx",
                    fragment.charge_money,
                    WancmsSDKAppService.userInfo.username,
                    fragment.roleid,
                    fragment.serverid,
                    WancmsSDKAppService.gameId,
                    fragment.orderid,
                    WancmsSDKAppService.deviceInfo.imei,
                    WancmsSDKAppService.appId,
                    WancmsSDKAppService.agentId,
                    fragment.productname,
                    String.valueOf(fragment.discount),
                    fragment.productdesc,
                    fragment.attach,
                    String.valueOf(fragment.cost_price)
            );
        } catch (Exception e) {
            // Any exception, including one from absent user or device info, leaves the result
            // null.
            e.printStackTrace();
        }
        return resultCode;
    }

    @Override
    protected void onPostExecute(ResultCode resultCode) {
        super.onPostExecute(resultCode);

        try {
            // The dialog is dismissed before the result is examined, so it closes on every
            // outcome.
            DialogUtil.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url;
        // Only code 1 leads to the token request. Other codes, or no answer, end here without a message.
        if (resultCode != null && resultCode.code == 1) {
            // Example: user "abc" with charge_money 8.0 gives a query starting
            // userName=abc&Price=8.0.
            url = "userName=" + WancmsSDKAppService.userInfo.username
                    + "&Price=" + String.valueOf(fragment.charge_money) //价格
                    + "&shouji=&PayID=34&userid=YOUR_USER_ID&wooolID=YOUR_WOOOL_ID";
            fragment.getJzToken("https://api.pay.example/?" + url);
        }


    }
}
