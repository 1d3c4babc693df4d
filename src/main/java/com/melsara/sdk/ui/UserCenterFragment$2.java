package com.melsara.sdk.ui;

import android.content.Intent;
import android.view.View;

/**
 * 个人中心
 */
class UserCenterFragment$2
implements View.OnClickListener
{
    final UserCenterFragment this$0;

    UserCenterFragment$2(final UserCenterFragment this$0)
    {
        this.this$0 = this$0;
    }
    
    /**
     * Opens ChangeInfoActivity over the hosting activity, with no extras.
     */
    public void onClick(final View view)
    {
        Intent intent = new Intent(this$0.ctx, ChangeInfoActivity.class);
        this$0.startActivity(intent);
    }
}
