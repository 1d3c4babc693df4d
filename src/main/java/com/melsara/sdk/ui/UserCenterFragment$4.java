package com.melsara.sdk.ui;

import android.view.View;
import android.widget.Toast;

import com.melsara.sdk.util.AppUtil;

/**
 * 申请返利
 */
class UserCenterFragment$4 implements View.OnClickListener {
    final UserCenterFragment this$0;

    UserCenterFragment$4(final UserCenterFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Unlike the game box button, there is no web fallback here; without the app installed the
     * user only sees a toast.
     */
    public void onClick(final View view) {
        if (AppUtil.isAppInstalled(this$0.ctx, "com.box.aiqu")) {
            AppUtil.openOtherApp(this$0.ctx, "com.box.aiqu");
        } else {
            Toast.makeText(this$0.ctx, "请安装星点游戏盒", Toast.LENGTH_SHORT).show();
        }
    }
}
