package com.melsara.sdk.ui;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.GetDataImpl;

/**
 * Alipay H5 pay (channel 7), on the Alipayh5test route; the answer's pay page opens in the web pay page.
 */
public class AlipayH5Fragment extends WebPayFragment {

    @Override
    ResultCode order(GetDataImpl api) {
        WancmsUserInfo u = WancmsSDKAppService.userInfo;
        // This route also takes the sub-account username. The discount and cost_price go as
        // numbers, with the callback url.
        return api.alipayH5Pay("zfb", charge_money, u.username, u.trumpetusername, roleid, serverid,
                discount, cost_price, WancmsSDKAppService.gameId, orderid, WancmsSDKAppService.deviceInfo.imei,
                WancmsSDKAppService.appId, WancmsSDKAppService.agentId, productname, productdesc, fcallbackurl, attach);
    }
}
