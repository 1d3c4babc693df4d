/*
 * Finds the floating icon among the views added to the game's window manager. Tapping the icon
 * starts FloatWebActivity. The page's retract button asks through a tip dialog: cancel keeps
 * everything, and ok with the box ticked removes the icon and finishes the page. After that,
 * retract skips the dialog.
 */
package com.melsara.sdk.floatwindow;

import static com.melsara.sdk.ui.FloatPagesTest.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKManager;
import com.melsara.sdk.ui.FloatPagesTest;
import com.melsara.sdk.view.TipDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The floating icon over the game, the user centre it opens and hiding it through the tip dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /**
     * Returns the first FloatViewImpl attached through the game's window manager, or null once it
     * has been removed.
     */
    private static View icon(Activity game) {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews()) {
            if (v instanceof FloatViewImpl) return v;
        }
        return null;
    }

    @Test
    public void iconShowsOverTheGameOpensTheUserCentreAndIsRemoved() {
        Activity game = FloatPagesTest.login("player01");
        WancmsSDKManager.getInstance(game).showFloatView();
        icon(game).performClick();
        assertEquals(FloatWebActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Dismissing through the manager singleton leaves no icon attached.
        FloatWindowManager.getInstance().dismissWindow();
        assertNull(icon(game));
    }

    @Test
    public void hidingAsksThroughTheTipDialogUntilTheChoiceSaysNoMore() {
        Activity game = FloatPagesTest.login("player01");
        WancmsSDKManager.getInstance(game).showFloatView();
        // The page is built directly rather than opened by the icon tap.
        FloatWebActivity page = Robolectric.buildActivity(FloatWebActivity.class).setup().get();
        assertTrue(icon(game) != null);
        page.findViewById(id("btn_retract")).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(id("btn_cancel")).performClick();
        assertFalse(tip.isShowing());
        // Cancel closes only the tip; the page stays open.
        assertFalse(page.isFinishing());

        page.findViewById(id("btn_retract")).performClick();
        tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog);
        // Ticking iv_is_show before ok is what makes later retracts skip the dialog.
        tip.findViewById(id("iv_is_show")).performClick();
        tip.findViewById(id("btn_ok")).performClick();
        assertNull(icon(game));
        assertTrue(page.isFinishing());

        // Shows the icon again; with the saved choice, the next retract hides it at once.
        WancmsSDKManager.getInstance(game).showFloatView();
        page = Robolectric.buildActivity(FloatWebActivity.class).setup().get();
        page.findViewById(id("btn_retract")).performClick();
        // The latest dialog is still the old tip, so no new dialog was shown.
        assertEquals(tip, ShadowDialog.getLatestDialog());
        assertNull(icon(game));
        assertTrue(page.isFinishing());
    }
}
