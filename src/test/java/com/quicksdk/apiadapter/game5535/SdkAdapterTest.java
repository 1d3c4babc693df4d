/*
 * Tests SdkAdapter's init and exit paths and the fixed answers of its version and extend queries.
 * Init goes through ActivityAdapter.onApplicationInit, SdkAdapter.init and
 * WancmsSDKManager.getInstance in that order. After that the notifier has heard success and
 * WancmsSDKAppService holds the game, app and agent ids. Exit is called with no dialog of the
 * host's and reports straight to the exit notifier.
 */
package com.quicksdk.apiadapter.game5535;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.WancmsSDKManager;
import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.ExitNotifier;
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
        // A second callback would be appended here and break the equality checks, so each notifier
        // must fire exactly once.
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

    /** Exit reaches the exit notifier with no dialog of the host's; the version and extend queries answer. */
    @Test
    public void exitReportsSuccessAndQueriesAnswer() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder seen = new StringBuilder();
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            public void onSuccess() { seen.append("exit"); }
            public void onFailed(String msg, String trace) { seen.append("failed ").append(msg); }
        });
        // Exit reports before it returns: the notifier is checked with no drain.
        SdkAdapter.getInstance().exit(game);

        assertEquals("exit", seen.toString());
        assertFalse(SdkAdapter.getInstance().isShowExitDialog());
        // Version and sub-version are joined with a space so one check covers both, "6.5" and
        // "12".
        assertEquals("6.5 12", SdkAdapter.getInstance().getChannelSdkVersion() + " " + SdkAdapter.getInstance().getSdkSubVersion());
        // Function 1 is unsupported, and calling it anyway returns the empty string.
        assertFalse(ExtendAdapter.getInstance().isFunctionSupported(1));
        assertEquals("", ExtendAdapter.getInstance().callFunction(game, 1));
    }
}
