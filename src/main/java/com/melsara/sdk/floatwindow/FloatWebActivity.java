package com.melsara.sdk.floatwindow;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.melsara.sdk.pager.ChannelPagerAdapter;
import com.melsara.sdk.ui.ChildGiftFragment;
import com.melsara.sdk.ui.ChildMyGiftFragment;
import com.melsara.sdk.ui.MessageFragment;
import com.melsara.sdk.ui.ServiceFragment;
import com.melsara.sdk.ui.UserCenterFragment;
import com.melsara.sdk.util.MResource;

import java.util.Arrays;

/**
 * User centre behind the floating icon: user info, gifts, my gifts, messages (page 3) and
 * customer service, one page each.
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
        viewPager.setAdapter(new ChannelPagerAdapter(getSupportFragmentManager(), Arrays.asList(new UserCenterFragment(),
                new ChildGiftFragment(), new ChildMyGiftFragment(), new MessageFragment(), new ServiceFragment())));
    }
}
