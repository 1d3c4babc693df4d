/*
 * Logs in, opens ChangeInfoActivity and taps its rows. Each row opens a dialog; the test fills its
 * fields, presses its button and drains, so the request reaches the backend. It then checks the
 * local store, the backend's answers and the rows' own state.
 */
package com.melsara.sdk.ui;

import static com.melsara.sdk.ui.FloatPagesTest.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.database.UserLoginDao;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.GetDataImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Change info, opened from the user centre: password, phone binding, nickname and real name.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeInfoActivityTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /**
     * Drains after setup so any loading the screen starts has finished before rows are checked.
     */
    private ChangeInfoActivity open() {
        ChangeInfoActivity a = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
        sdk.drain();
        return a;
    }

    /** Taps the row and returns the dialog it opens. */
    private static Dialog row(Activity a, String row) {
        a.findViewById(id(row)).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, String field, String text) {
        ((EditText) d.findViewById(id(field))).setText(text);
    }

    @Test
    public void passwordChangeIsSavedAndTheOldOneRefused() {
        Activity game = FloatPagesTest.login("player01");
        Dialog d = row(open(), "rl_change_pwd");
        type(d, "et_old_pwd", "secret1");
        type(d, "et_new_pwd", "secret2");
        type(d, "et_repwd", "secret2");
        d.findViewById(id("btn_sure")).performClick();
        // Only after the drain is the request answered, the dialog closed and the new password
        // stored in the local last-user record.
        sdk.drain();
        assertFalse(d.isShowing());
        assertEquals("secret2", UserLoginDao.getInstance(game).getLastUser().password);
        // Builds a new login request to ask the backend directly which password it now accepts.
        WancmsUserInfo user = new WancmsUserInfo();
        user.username = "player01";
        user.password = "secret1";
        // The old password must not log in, so its code is anything but 1, while the new password
        // returns 1.
        assertNotEquals(1, GetDataImpl.getInstance(game).login(user.buildJson(game).toString()).code);
        user.password = "secret2";
        assertEquals(1, GetDataImpl.getInstance(game).login(user.buildJson(game).toString()).code);
    }

    @Test
    public void phoneIsBoundWithTheSmsCodeAndTheRowThenShowsBound() {
        FloatPagesTest.login("player01");
        ChangeInfoActivity a = open();
        // Before binding the row is enabled; a reopened screen afterwards shows it disabled, with
        // the bound label visible.
        assertTrue(a.rlphoneBinding.isEnabled());
        Dialog d = row(a, "rl_phone_binding");
        type(d, "et_username", "13800000000");
        d.findViewById(id("btn_get_identifycode")).performClick();
        sdk.drain();
        // The code button stays disabled once the code has been requested.
        assertFalse(d.findViewById(id("btn_get_identifycode")).isEnabled());
        // Takes the code the backend issued for this number, as the player would read it from the
        // SMS.
        type(d, "et_yzm", sdk.backend.smsCode("13800000000"));
        type(d, "et_pwd", "secret1");
        d.findViewById(id("btn_bind")).performClick();
        sdk.drain();
        assertFalse(d.isShowing());
        // Reopens the screen so its rows are built again now that the backend reports the phone as
        // bound.
        a = open();
        assertFalse(a.rlphoneBinding.isEnabled());
        assertEquals(View.VISIBLE, a.tvBinding.getVisibility());
    }

    @Test
    public void nicknameAndRealNameAreSetAndTheRealRowThenShowsVerified() {
        Activity game = FloatPagesTest.login("player01");
        ChangeInfoActivity a = open();
        Dialog d = row(a, "rl_change_nike");
        type(d, "dialog_et", "小明");
        d.findViewById(id("btn_change")).performClick();
        sdk.drain();
        // The toast confirms the change, and the user data the backend returns now contains the
        // new nickname.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(GetDataImpl.getInstance(game).getUserInfo("{\"username\":\"player01\"}").data.contains("小明"));

        // The real-name dialog takes a name and an 18-digit id number.
        d = row(a, "rl_real");
        type(d, "et_username", "张三");
        type(d, "et_identify", "110101199001011234");
        d.findViewById(id("btn_in")).performClick();
        sdk.drain();
        assertFalse(d.isShowing());
        assertFalse(a.tlReal.isEnabled());
        assertEquals(View.VISIBLE, a.tvRealState.getVisibility());
        // After the submit, checkRealName on the backend answers "1".
        assertEquals("1", GetDataImpl.getInstance(game).checkRealName().data);
    }
}
