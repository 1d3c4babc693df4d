package com.melsara.sdk.ui;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.GetDataImpl;

/**
 * Alipay app pay (channel 6), on the Alipayapp route; the answer's pay page opens in the web pay page.
 */
public class AlipayFragment extends WebPayFragment {

    @Override
    ResultCode order(GetDataImpl api) {
        WancmsUserInfo u = WancmsSDKAppService.userInfo;
        // This route takes both the discount and cost_price as text, together with productdesc and
        // attach. It gets no callback url.
        return api.alipay2server("zfb", charge_money, u.username, roleid, serverid,
                WancmsSDKAppService.gameId, orderid, WancmsSDKAppService.deviceInfo.imei, WancmsSDKAppService.appId,
                WancmsSDKAppService.agentId, productname, productdesc, attach, discount + "", cost_price + "");
    }
}
