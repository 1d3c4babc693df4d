package com.melsara.sdk.ui;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.GetDataImpl;

/**
 * JZ WeChat pay (channel 3), on the JzpayZk route; the answer's pay page opens in the web pay page.
 */
public class JZWeChatFragment extends WebPayFragment {

    @Override
    ResultCode order(GetDataImpl api) {
        WancmsUserInfo u = WancmsSDKAppService.userInfo;
        return api.chargeJZ("wx", charge_money, u.username, u.trumpetusername, roleid, serverid,
                discount, cost_price, WancmsSDKAppService.gameId, orderid, WancmsSDKAppService.deviceInfo.imei,
                WancmsSDKAppService.appId, WancmsSDKAppService.agentId, productname, productdesc, fcallbackurl, attach);
    }
}
