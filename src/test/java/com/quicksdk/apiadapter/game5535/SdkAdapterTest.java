package com.quicksdk.apiadapter.game5535;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.WancmsSDKManager;
import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.InitNotifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /** The host's init reaches the init notifier, and the SDK's own setup reads the game's ids. */
    @Test
    public void initReportsSuccessAndSetsUpTheSdk() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder seen = new StringBuilder();
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                seen.append("success");
            }

            @Override
            public void onFailed(String msg, String trace) {
                seen.append("failed ").append(msg);
            }
        });
        ActivityAdapter.getInstance().onApplicationInit(game.getApplication());
        SdkAdapter.getInstance().init(game);
        WancmsSDKManager.getInstance(game);

        assertEquals("success", seen.toString());
        assertEquals("1001", WancmsSDKAppService.gameId);
        assertEquals("2001", WancmsSDKAppService.appId);
        assertEquals("cps01", WancmsSDKAppService.agentId);
    }
}
