/*
 * Runs the time-out check through a real login and sub-account pick. Between picks the test
 * changes the user's age and the logout time saved on the server. It covers four cases in turn: a
 * minor with no saved logout time, an adult with one, a minor with one, and another account's
 * minor.
 */
package com.melsara.sdk;

import static com.melsara.sdk.ui.FloatPagesTest.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.melsara.sdk.ui.FloatPagesTest;
import com.melsara.sdk.ui.TrumpetActivity;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.view.TimeoutDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/**
 * The minor's time-out: the service, started on login_success, shows the time-out dialog when the
 * server's last login record of a minor is out of time; its quit ends the game. Another account's
 * records count for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WancmsSDKAppServiceTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /** Picks the first sub-account, as the player does, and runs the service the pick starts (before the login time is saved). */
    private void pickSubAccount() {
        // Starts TrumpetActivity with isRz set to "0", then drains so its list is filled before
        // the tap.
        TrumpetActivity trumpet = Robolectric.buildActivity(TrumpetActivity.class, new Intent().putExtra("isRz", "0")).setup().get();
        sdk.drain();
        // Clears earlier dialogs, so getLatestDialog can only return one that this pick or the
        // service shows.
        ShadowDialog.reset();
        ListView list = trumpet.findViewById(id("trumpet_listview"));
        list.performItemClick(null, 0, 0);
        // The tap only records a service start; the test builds that service from the recorded
        // intent, runs its start command itself and drains its work.
        Robolectric.buildService(WancmsSDKAppService.class, shadowOf(trumpet).getNextStartedService()).create().startCommand(0, 1);
        sdk.drain();
    }

    @Test
    public void minorOutOfTimeGetsTheTimeoutDialogWhoseQuitEndsTheGame() {
        Activity game = FloatPagesTest.login("player01");
        // The age is set on the shared user before the pick, so the service sees a minor.
        WancmsSDKAppService.userInfo.age = "15";
        pickSubAccount();
        // No logout time has been saved yet, and the minor gets no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        WancmsSDKAppService.userInfo.age = "30";
        // Saves a logout time of now, in seconds, for player01; as an adult the pick still shows
        // nothing.
        GetDataImpl.getInstance(game).saveLoginOutTime("player01", System.currentTimeMillis() / 1000, "1", "1");
        pickSubAccount();
        assertNull(ShadowDialog.getLatestDialog());

        WancmsSDKAppService.userInfo.age = "15";
        pickSubAccount();
        // With the same saved record and the age back at 15, the time-out dialog now appears.
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout instanceof TimeoutDialog);
        assertTrue(timeout.isShowing());
        // A security manager turns System.exit into an exception that carries the status, and lets
        // every other permission check pass.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            timeout.findViewById(id("dialog_btn_quit")).performClick();
            // Reaching this line would mean that quit never tried to exit.
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so the exit override does not outlast this block.
            System.setSecurityManager(null);
        }
        // The exception stopped everything after the exit call, so quit must have dismissed the
        // dialog before calling it.
        assertFalse(timeout.isShowing());

        // A second account with the same age gets no dialog, because player01's record does not
        // count for it.
        FloatPagesTest.login("player02");
        WancmsSDKAppService.userInfo.age = "15";
        pickSubAccount();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
