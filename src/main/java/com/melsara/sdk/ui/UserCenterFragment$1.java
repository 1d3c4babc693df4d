package com.melsara.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.util.AppUtil;

/**
 * 点击打开游戏盒
 */
class UserCenterFragment$1
implements View.OnClickListener
{
    final UserCenterFragment this$0;

    UserCenterFragment$1(final UserCenterFragment this$0)
    {
        this.this$0 = this$0;
    }
    
    /**
     * With the box app installed it is opened directly; otherwise its web page opens with the
     * channel value WancmsSDKAppService.agentId as a query parameter.
     */
    public void onClick(final View view)
    {
        if (AppUtil.isAppInstalled(this$0.ctx, "com.box.aiqu"))
        {
            AppUtil.openOtherApp(this$0.ctx, "com.box.aiqu");
        }
        else
        {
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // WancmsSDKAppService.agentId is appended as is, without URL encoding.
            final Uri data = Uri.parse("http://m.portal.example/index.php?channel=" + WancmsSDKAppService.agentId);
            intent.setData(data);
            this$0.startActivity(intent);
        }
    }
}
