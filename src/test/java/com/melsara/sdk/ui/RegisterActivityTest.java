/*
 * Tests registration by phone and by plain account, opened from the login screen for a result.
 * openRegister() keeps the request in a field. finishRegister() hands the register screen's result
 * back to that same login screen. It then checks that the new account is logged in and returns the
 * next started activity. The static v/type/tap helpers find views by resource-id name and are also
 * used by ForgetPwdActivityTest.
 */
package com.melsara.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.DeviceMsg;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.UConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register (mobile, normal), the user agreement, from the login screen to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    private NormalLoginActivity login;
    /**
     * Set by openRegister(). finishRegister() needs it to deliver the result to the login screen.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        WancmsSDKAppService.deviceInfo = new DeviceMsg();
        login = Robolectric.buildActivity(NormalLoginActivity.class).setup().get();
        sdk.drain();
    }

    static View v(Activity a, String id) {
        return a.findViewById(MResource.getIdByName(a, "id", id));
    }

    static void type(Activity a, String id, String text) {
        ((EditText) v(a, id)).setText(text);
    }

    static void tap(Activity a, String id) {
        v(a, id).performClick();
    }

    private RegisterActivity openRegister() {
        tap(login, "tv_register");
        request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, request.intent).setup().get();
    }

    /** Hands the register result back to the login screen and returns what that starts. */
    private Intent finishRegister(RegisterActivity r, String account) {
        assertTrue(r.isFinishing());
        // The result code must be REGISTER_RESULT, and it is passed on together with the result
        // intent.
        assertEquals(RegisterActivity.REGISTER_RESULT, shadowOf(r).getResultCode());
        shadowOf(login).receiveResult(request.intent, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        sdk.drain();
        assertEquals(account, WancmsSDKAppService.userInfo.username);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void mobileRegisterLogsTheNewAccountIn() {
        RegisterActivity r = openRegister();
        type(r, "et_username", "13800001111");
        tap(r, "btn_get_identifycode");
        sdk.drain();
        Button code = (Button) v(r, "btn_get_identifycode");
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith("秒"));
        // After the code is requested, the button shows a countdown ending in 秒. Advancing the
        // main looper 61 seconds re-enables it, so the countdown lasts no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(code.isEnabled());

        type(r, "et_yzm", sdk.backend.smsCode("13800001111"));
        type(r, "et_pwd", "abc123");
        tap(r, "btn_game_in");
        sdk.drain();

        Intent next = finishRegister(r, "13800001111");
        assertEquals(TrumpetActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void normalRegisterLogsTheNewAccountIn() {
        RegisterActivity r = openRegister();
        // In normal mode the account hint changes, the code button is hidden and et_yzm serves as
        // the password confirmation.
        tap(r, "btn_normalregister");
        assertEquals("请输入6-12位账号", ((EditText) v(r, "et_username")).getHint().toString());
        assertEquals(View.INVISIBLE, v(r, "btn_get_identifycode").getVisibility());
        type(r, "et_username", "player01");
        // Typed key by key: the password field takes letters, not only the mobile form's digits.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("secret1".toCharArray())) {
            v(r, "et_yzm").dispatchKeyEvent(key);
        }
        assertEquals("secret1", ((EditText) v(r, "et_yzm")).getText().toString());
        type(r, "et_pwd", "secret1");
        tap(r, "btn_game_in");
        sdk.drain();

        assertEquals(TrumpetActivity.class.getName(), finishRegister(r, "player01").getComponent().getClassName());
    }

    @Test
    public void agreementClosesBackToTheSameForm() {
        RegisterActivity r = openRegister();
        type(r, "et_username", "13800001111");
        // The form's root view is kept. Showing the agreement and going back must return this same
        // view tree with the typed number still there, not a rebuilt form.
        View form = ((ViewGroup) r.findViewById(android.R.id.content)).getChildAt(0);

        tap(r, "tv_user_aggrement");
        WebView page = (WebView) v(r, "wv_content");
        assertEquals(UConstants.userAgreement, shadowOf(page).getLastLoadedUrl());
        tap(r, "tv_back");

        assertFalse(r.isFinishing());
        assertSame(form, ((ViewGroup) r.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("13800001111", ((EditText) v(r, "et_username")).getText().toString());
    }

    @Test
    public void registerFormRefusesBadInput() {
        RegisterActivity r = openRegister();
        type(r, "et_username", "1380000111");
        tap(r, "btn_get_identifycode");
        sdk.drain();
        assertEquals("手机号码为空或者非11位数字号码", ShadowToast.getTextOfLatestToast());
        assertNull(sdk.backend.smsCode("1380000111"));

        type(r, "et_yzm", "123456");
        // Passwords of 5 and 13 characters, and one with a non-ASCII character, each give the
        // 6-to-12 message.
        for (String pwd : new String[]{"abc12", "abcdefghij123", "abc12中"}) {
            type(r, "et_pwd", pwd);
            tap(r, "btn_game_in");
            assertEquals("密码只能由6到12位英文或数字组成", ShadowToast.getTextOfLatestToast());
        }
        type(r, "et_pwd", "abc123");
        // Tapping the agree box turns agreement off, so a valid form is refused for it.
        tap(r, "iv_agree");
        tap(r, "btn_game_in");
        assertEquals("您还没有同意用户协议!", ShadowToast.getTextOfLatestToast());

        tap(r, "btn_normalregister");
        // Tapping again after the switch turns agreement back on for the normal-mode checks.
        tap(r, "iv_agree");
        type(r, "et_username", "player01");
        type(r, "et_yzm", "secret1");
        type(r, "et_pwd", "secret2");
        tap(r, "btn_game_in");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(r, "et_pwd", "secret1");
        // Accounts of 5 and 14 characters, and one with non-ASCII characters, each give the
        // 6-to-12 account message.
        for (String account : new String[]{"pla01", "player01234567", "玩家player"}) {
            type(r, "et_username", account);
            tap(r, "btn_game_in");
            assertEquals("账号只能由6到12位英文或数字组成", ShadowToast.getTextOfLatestToast());
        }
        // Nothing queued finishes the screen after all these refusals.
        sdk.drain();
        assertFalse(r.isFinishing());
    }

    @Test
    public void takenPhoneAndWrongCodeAreRefused() {
        RegisterActivity r = openRegister();
        type(r, "et_username", "13800001111");
        tap(r, "btn_get_identifycode");
        sdk.drain();
        // Picks a code that is sure to differ from the stored one: "111111" if the stored code is
        // "000000", otherwise "000000".
        type(r, "et_yzm", "000000".equals(sdk.backend.smsCode("13800001111")) ? "111111" : "000000");
        type(r, "et_pwd", "abc123");
        tap(r, "btn_game_in");
        sdk.drain();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());

        type(r, "et_yzm", sdk.backend.smsCode("13800001111"));
        tap(r, "btn_game_in");
        sdk.drain();
        assertTrue(r.isFinishing());

        // A second screen for the same phone is refused at the code request, and the button stays
        // enabled.
        RegisterActivity again = openRegister();
        type(again, "et_username", "13800001111");
        tap(again, "btn_get_identifycode");
        sdk.drain();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(v(again, "btn_get_identifycode").isEnabled());
    }

    @Test
    public void aNewScreenAfterASwitchRegistersByMobileAgain() {
        // The first screen is switched to normal mode and then closed. The new screen must still
        // register by phone, with the code button and 11-digit number.
        RegisterActivity first = openRegister();
        tap(first, "btn_normalregister");
        tap(first, "tv_back");

        RegisterActivity r = openRegister();
        type(r, "et_username", "13800002222");
        tap(r, "btn_get_identifycode");
        sdk.drain();
        type(r, "et_yzm", sdk.backend.smsCode("13800002222"));
        type(r, "et_pwd", "abc123");
        tap(r, "btn_game_in");
        sdk.drain();
        assertTrue(r.isFinishing());
        assertEquals(RegisterActivity.REGISTER_RESULT, shadowOf(r).getResultCode());
    }
}
