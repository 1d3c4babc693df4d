/*
 * Tests the forgotten-password screen end to end. setUp registers a phone account with password
 * old123 directly through GetDataImpl, using an SMS code read back from the backend. It then opens
 * the login screen, taps its forget button and builds ForgetPwdActivity from the started intent.
 * Each test fills the form with RegisterActivityTest's type/tap helpers and drains. It then checks
 * the toast or the finish, and uses login() to see which password the backend now accepts.
 */
package com.melsara.sdk.ui;

import static com.melsara.sdk.ui.RegisterActivityTest.tap;
import static com.melsara.sdk.ui.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.DeviceMsg;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.GetDataImpl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The forgotten password, from the login screen to the stand-in's account. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    private static final String PHONE = "13900003333";

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    private GetDataImpl api;
    private ForgetPwdActivity f;

    @Before
    public void setUp() {
        // A fresh DeviceMsg is set before any request JSON is built.
        WancmsSDKAppService.deviceInfo = new DeviceMsg();
        api = GetDataImpl.getInstance(RuntimeEnvironment.getApplication());
        WancmsUserInfo user = new WancmsUserInfo();
        user.username = PHONE;
        // The backend must issue a code first. mobileRegister is then checked against the code it
        // stored for the phone, and 1 is the success code.
        assertEquals(1, api.getIdentifyCode(user.buildIdentifyJson().toString()).code);
        user.password = "old123";
        user.identifycode = sdk.backend.smsCode(PHONE);
        assertEquals(1, api.mobileRegister(user.buildJson(RuntimeEnvironment.getApplication()).toString()).code);

        NormalLoginActivity login = Robolectric.buildActivity(NormalLoginActivity.class).setup().get();
        sdk.drain();
        tap(login, "btn_forget");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        f = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();
    }

    /**
     * Returns the backend's code for logging in the phone account with the given password, where 1
     * means accepted.
     */
    private int login(String pwd) {
        WancmsUserInfo user = new WancmsUserInfo();
        user.username = PHONE;
        user.password = pwd;
        return api.login(user.buildJson(RuntimeEnvironment.getApplication()).toString()).code;
    }

    @Test
    public void newPasswordReplacesTheOld() {
        type(f, "et_username", PHONE);
        tap(f, "btn_get_identifycode");
        sdk.drain();
        // Once a code is requested, the request button stays disabled.
        assertFalse(RegisterActivityTest.v(f, "btn_get_identifycode").isEnabled());
        type(f, "et_yzm", sdk.backend.smsCode(PHONE));
        type(f, "et_pwd", "new456");
        type(f, "et_pwd2", "new456");
        tap(f, "btn_game_in");
        sdk.drain();

        assertTrue(f.isFinishing());
        assertEquals(1, login("new456"));
        // The old password no longer logs in.
        assertNotEquals(1, login("old123"));
    }

    @Test
    public void forgetFormRefusesBadInput() {
        // Each row holds the phone, password, confirmation, code and expected toast. None of these
        // rows drains, so each one is refused on the device before any request.
        String[][] cases = {
                {"", "new456", "new456", "1", "请输入手机号"},
                {PHONE, "", "", "1", "请输入密码"},
                {"1390000333", "new456", "new456", "1", "手机号为11位数字"},
                {PHONE, "new456", "new456", "", "请输入验证码"},
                {PHONE, "new456", "new457", "1", "两次密码输入不一致"},
        };
        for (String[] c : cases) {
            type(f, "et_username", c[0]);
            type(f, "et_pwd", c[1]);
            type(f, "et_pwd2", c[2]);
            type(f, "et_yzm", c[3]);
            tap(f, "btn_game_in");
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }

        // A 10-digit number is refused locally. An unregistered 11-digit number is refused by the
        // server, and no code is stored for it.
        type(f, "et_username", "1390000333");
        tap(f, "btn_get_identifycode");
        assertEquals("手机号码为空或者非11位数字号码", ShadowToast.getTextOfLatestToast());
        type(f, "et_username", "13900004444");
        tap(f, "btn_get_identifycode");
        sdk.drain();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(sdk.backend.smsCode("13900004444"));

        type(f, "et_username", PHONE);
        // The confirmation is typed again because the last case left "new457" in it.
        type(f, "et_pwd2", "new456");
        // Picks a code that is sure to differ from the stored one: "111111" if the stored code is
        // "000000", otherwise "000000".
        type(f, "et_yzm", "000000".equals(sdk.backend.smsCode(PHONE)) ? "111111" : "000000");
        tap(f, "btn_game_in");
        sdk.drain();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        assertEquals(1, login("old123"));
    }
}
