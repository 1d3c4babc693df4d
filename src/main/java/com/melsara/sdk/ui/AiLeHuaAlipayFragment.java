package com.melsara.sdk.ui;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.GetDataImpl;

/**
 * AiLeHua Alipay pay (channel 2), on the Aijinfu route; the answer's pay page opens in the web pay page.
 */
public class AiLeHuaAlipayFragment extends WebPayFragment {

    @Override
    ResultCode order(GetDataImpl api) {
        WancmsUserInfo u = WancmsSDKAppService.userInfo;
        // This route takes the order type "zfb" and the discount as text. It gets the callback url
        // and attach, but neither productdesc nor cost_price.
        return api.YouYangAlipayserver("zfb", charge_money, u.username, roleid, serverid,
                WancmsSDKAppService.gameId, orderid, WancmsSDKAppService.deviceInfo.imei, WancmsSDKAppService.appId,
                WancmsSDKAppService.agentId, productname, discount + "", fcallbackurl, attach);
    }
}
