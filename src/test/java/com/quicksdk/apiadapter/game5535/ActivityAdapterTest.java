/*
 * Checks that ActivityAdapter's resume and pause show and hide the SDK's float icon over the game.
 * UserAdapterTest.iconShown looks for a FloatViewImpl among the views held by Robolectric's window
 * manager. The player is made logged in by setting isLogin and calling loginSuccessed directly,
 * without the login screens.
 */
package com.quicksdk.apiadapter.game5535;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdapterTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /** The game's resume shows the float icon only once a player is logged in; its pause hides it. */
    @Test
    public void resumeShowsTheIconAfterLoginAndPauseHidesIt() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter.getInstance().onResume(game);
        assertFalse(UserAdapterTest.iconShown(game));

        // As in UserAdapterTest's logIn, both the flag and loginSuccessed are set before resume is
        // expected to add the icon.
        WancmsSDKAppService.isLogin = true;
        UserAdapter.getInstance().loginSuccessed(game, "player01_1", "player01_1", "logintime=1&sign=s");
        ActivityAdapter.getInstance().onResume(game);
        assertTrue(UserAdapterTest.iconShown(game));
        ActivityAdapter.getInstance().onPause(game);
        assertFalse(UserAdapterTest.iconShown(game));
        // A resume after the pause shows the icon again.
        ActivityAdapter.getInstance().onResume(game);
        assertTrue(UserAdapterTest.iconShown(game));
    }
}
