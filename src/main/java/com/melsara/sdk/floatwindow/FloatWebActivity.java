package com.melsara.sdk.floatwindow;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melsara.sdk.pager.ChannelPagerAdapter;
import com.melsara.sdk.ui.ChildGiftFragment;
import com.melsara.sdk.ui.ChildMyGiftFragment;
import com.melsara.sdk.ui.MessageFragment;
import com.melsara.sdk.ui.ServiceFragment;
import com.melsara.sdk.ui.UserCenterFragment;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.SaveUserInfoManager;
import com.melsara.sdk.view.TipDialog;

import java.util.Arrays;

/**
 * User centre behind the floating icon: user info, gifts, my gifts, messages (page 3) and
 * customer service, one page each. Its hide button hides the floating icon, through the tip dialog
 * unless the player chose not to see it again.
 */
public class FloatWebActivity extends FragmentActivity {

    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getIdByName(this, "layout", "wancms_sdk_float_web"));
        viewPager = (ViewPager) findViewById(MResource.getIdByName(this, "id", "viewPager"));
        // Every page is kept, so ChildMyGiftFragment has its view before it is first shown.
        viewPager.setOffscreenPageLimit(4);
        // The list order is the page order, with indexes 0 to 4. Moving a fragment moves its page,
        // for example messages at 3.
        viewPager.setAdapter(new ChannelPagerAdapter(getSupportFragmentManager(), Arrays.asList(new UserCenterFragment(),
                new ChildGiftFragment(), new ChildMyGiftFragment(), new MessageFragment(), new ServiceFragment())));
        findViewById(MResource.getIdByName(this, "id", "btn_retract")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored text "false" skips the tip. A missing value or any other value
                // shows the dialog.
                if ("false".equals(SaveUserInfoManager.getInstance(FloatWebActivity.this).get("isShowTip"))) {
                    // The icon is hidden before the screen closes, so the user returns to the game
                    // without it.
                    FloatViewImpl.hidFloat();
                    finish();
                } else {
                    new TipDialog(FloatWebActivity.this, MResource.getIdByName(FloatWebActivity.this, "style", "corner_dialog_style")).show();
                }
            }
        });
    }
}
