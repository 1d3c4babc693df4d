package com.melsara.sdk.ui;

import android.view.View;

import com.melsara.sdk.floatwindow.FloatWebActivity;

/**
 * 点击消息，跳转
 */
class UserCenterFragment$3
implements View.OnClickListener {
    final UserCenterFragment this$0;

    UserCenterFragment$3(final UserCenterFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * The cast assumes the fragment is hosted by FloatWebActivity and that its pager has at least
     * four pages, so index 3 exists.
     */
    public void onClick(final View view) {
        ((FloatWebActivity) this$0.ctx).viewPager.setCurrentItem(3);
    }
}
