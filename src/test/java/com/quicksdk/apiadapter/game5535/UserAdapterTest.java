/*
 * Follows the host's login, role, logout and failure paths through UserAdapter and the SDK's
 * screens. setUp builds a bare game activity, creates the SDK manager, installs a login notifier
 * that appends to seen and registers player01 with the backend. Robolectric only records started
 * activities, so the helpers rebuild each screen from its intent and hand results back by hand.
 * Login starts the quick-login entry, which starts the normal login for a result, which in turn
 * starts the sub-account screen for a result. Static fields on WancmsSDKAppService hold the
 * logged-in state that the adapter checks.
 */
package com.quicksdk.apiadapter.game5535;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.WancmsSDKManager;
import com.melsara.sdk.domain.LoginTimeStampInfo;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.floatwindow.FloatViewImpl;
import com.melsara.sdk.ui.NormalLoginActivity;
import com.melsara.sdk.ui.QuickLoginActivity;
import com.melsara.sdk.ui.TrumpetActivity;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.Md5Util;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class UserAdapterTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /**
     * seen is fresh for each test and filled by the notifiers. Tests clear it between steps with
     * setLength(0).
     */
    private final StringBuilder seen = new StringBuilder();
    private Activity game;
    /**
     * startLogin sets quick and toLogin and finishLogin reads them, so startLogin must run first.
     */
    private QuickLoginActivity quick;
    private Intent toLogin;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        WancmsSDKManager.getInstance(game);
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo u) { seen.append(u.getUID()).append(' ').append(u.getToken()); }
            public void onCancel() { seen.append("cancel"); }
            public void onFailed(String msg, String trace) { seen.append("failed ").append(msg); }
        });
        WancmsUserInfo user = new WancmsUserInfo();
        user.username = "player01";
        user.password = "secret1";
        // Each test then logs in as player01, either through the screens or through logIn().
        GetDataImpl.getInstance(game).register(user.buildJson(game).toString());
    }

    /** Login from the host's call: account typed in, notice read, sub-account added, real name given, sub-account picked. */
    @Test
    public void loginReachesTheNotifierWithTheSubAccountsToken() {
        NormalLoginActivity login = startLogin();
        // toTrumpet is kept because the sub-account screen's result must be delivered to the login
        // screen against this same intent.
        Intent toTrumpet = typeAndLogin(login);
        TrumpetActivity trumpet = open(toTrumpet);
        // Draining lets the sub-account screen show its notice dialog.
        sdk.drain();

        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("欢迎来到示例游戏！新区今日10点开放。", ((TextView) view(notice, "dialog_tv_text2")).getText().toString());
        view(notice, "dialog_btn_enter").performClick();
        sdk.drain();
        assertFalse(notice.isShowing());

        view(trumpet, "trumpet_add").performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(add).getView()).setText("战士号");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        sdk.drain();
        ListView list = (ListView) view(trumpet, "trumpet_listview");
        assertEquals(2, list.getCount());

        // Row 1 is the sub-account just added. Nothing has been verified yet, so this first tap
        // asks for a real name.
        list.performItemClick(null, 1, 1);
        Dialog identify = ShadowDialog.getLatestDialog();
        ((EditText) view(identify, "et_username")).setText("张三");
        ((EditText) view(identify, "et_identify")).setText("110101199001011234");
        view(identify, "btn_in").performClick();
        sdk.drain();
        // A valid name and ID close the dialog but do not pick the account; the screen stays open,
        // so the row is tapped again.
        assertFalse(identify.isShowing());
        assertFalse(trumpet.isFinishing());

        list.performItemClick(null, 1, 1);
        // The sub-account screen's result goes back to the login screen. finishLogin then passes
        // the login screen's result to the entry screen, which calls the notifier.
        shadowOf(login).receiveResult(toTrumpet, shadowOf(trumpet).getResultCode(), shadowOf(trumpet).getResultIntent());
        finishLogin(login);

        // seen holds "uid token" with a token of the form "logintime=T&sign=S". The time therefore
        // starts at index 10, right after the 10 characters of "logintime=", and ends at the '&'.
        String token = seen.substring(seen.indexOf(" ") + 1);
        String time = token.substring(10, token.indexOf('&'));
        // The uid is the picked sub-account player01_2, and the sign is the MD5 of the username
        // and time. For example, with T = 5 the token is "logintime=5&sign=" plus
        // md5("username=player01_2&logintime=5").
        assertEquals("player01_2 logintime=" + time + "&sign=" + Md5Util.md5("username=player01_2&logintime=" + time), seen.toString());
        assertTrue(quick.isFinishing());
        // A completed login also shows the float icon on the game.
        assertTrue(iconShown(game));
    }

    /** No network, closing the login screen and a failed sub-account list each reach the notifier as a failure. */
    @Test
    public void loginFailuresReachTheNotifier() {
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With a null active network the SDK sees no connection. The original network is saved
        // first and restored afterwards so the later steps have a network.
        shadowOf(cm).setActiveNetworkInfo(null);
        UserAdapter.getInstance().login(game);
        // With no network, login starts no screen and fails at once with code -9.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals("failed code=-9,msg=网络连接错误，请检查查网络连接!", seen.toString());
        shadowOf(cm).setActiveNetworkInfo(network);

        seen.setLength(0);
        NormalLoginActivity login = startLogin();
        view(login, "tv_back").performClick();
        finishLogin(login);
        // Closing the login screen reports code 800 once its result reaches the entry screen.
        assertEquals("failed code=800,msg=用户关闭登录", seen.toString());

        seen.setLength(0);
        login = startLogin();
        Intent toTrumpet = typeAndLogin(login);
        // The username is changed after the login screen accepted it, so the sub-account screen
        // asks for a user the backend does not know. That failure travels back through both
        // results as code 900.
        WancmsSDKAppService.userInfo.username = "nobody";
        TrumpetActivity trumpet = open(toTrumpet);
        sdk.drain();
        shadowOf(login).receiveResult(toTrumpet, shadowOf(trumpet).getResultCode(), shadowOf(trumpet).getResultIntent());
        finishLogin(login);
        assertEquals("failed code=900,msg=账号不存在", seen.toString());
        // The failure also leaves isLogin false.
        assertFalse(WancmsSDKAppService.isLogin);
    }

    /** Role info is refused before login, and after it reaches user/setRole with each value in its field. */
    @Test
    public void roleInfoReachesTheBackendInItsFields() throws Exception {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r7");
        role.setGameRoleName("战士");
        role.setGameRoleLevel("12");
        role.setServerID("s3");
        role.setServerName("三区");
        UserAdapter.getInstance().setGameRoleInfo(game, role, true);
        sdk.drain();
        // The refusal shows as a toast, and nothing is stored for player01 on the backend.
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertNull(sdk.backend.role("player01"));

        logIn();
        UserAdapter.getInstance().setGameRoleInfo(game, role, true);
        sdk.drain();
        JSONObject sent = sdk.backend.role("player01");
        // The backend stores the role under short keys: c is the role id, d the name, e the level,
        // x the server id and f the server name. The joined string checks all five at once.
        assertEquals("r7 战士 12 s3 三区", sent.getString("c") + " " + sent.getString("d") + " " + sent.getString("e")
                + " " + sent.getString("x") + " " + sent.getString("f"));
        // CheckGameRoleInfo also keeps the server id the host sent.
        assertEquals("s3", CheckGameRoleInfo.getServerID());
    }

    /** Logout tells the host, removes the icon, leaves the SDK logged out and reports the logout time. */
    @Test
    public void logoutReportsTheTimeAndRemovesTheIcon() throws Exception {
        logIn();
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { seen.append("logout"); }
            public void onFailed(String msg, String trace) { seen.append("failed ").append(msg); }
        });
        assertTrue(iconShown(game));

        UserAdapter.getInstance().logout(game);
        assertEquals("logout", seen.toString());
        assertFalse(iconShown(game));
        // After logout getUserInfo answers null.
        assertNull(UserAdapter.getInstance().getUserInfo(game));
        assertFalse(WancmsSDKAppService.isLogin);

        ResultCode times;
        // The logout time is not stored by the time logout returns, so gettrumpet is polled every
        // 20 ms for up to 5 seconds until a timestamp entry appears.
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(20);
            times = GetDataImpl.getInstance(game).gettrumpet("{\"z\":\"player01\"}");
        } while (times.timeStampInfoList.isEmpty() && System.currentTimeMillis() < end);
        // The first entry's type is "0", the type this logout produces.
        assertEquals("0", ((LoginTimeStampInfo) times.timeStampInfoList.get(0)).getType());
    }

    /** Sets up what a finished login leaves, with the icon shown as the host's onResume shows it. */
    private void logIn() {
        WancmsSDKAppService.userInfo = new WancmsUserInfo();
        WancmsSDKAppService.userInfo.username = "player01";
        WancmsSDKAppService.isLogin = true;
        // The token has the same logintime=...&sign=... form a real login produces, but with fixed
        // values.
        UserAdapter.getInstance().loginSuccessed(game, "player01_1", "player01_1", "logintime=1&sign=s");
        ActivityAdapter.getInstance().onResume(game);
        // seen is cleared so the checks after logIn see only what follows it.
        seen.setLength(0);
    }

    /** The host's login call, followed to the login screen (no saved account, so the entry goes straight on). */
    private NormalLoginActivity startLogin() {
        UserAdapter.getInstance().login(game);
        // quick is kept because finishLogin delivers the login screen's result to it.
        quick = open(shadowOf(game).getNextStartedActivity());
        toLogin = shadowOf(quick).getNextStartedActivityForResult().intent;
        NormalLoginActivity login = open(toLogin);
        sdk.drain();
        return login;
    }

    private Intent typeAndLogin(NormalLoginActivity login) {
        ((EditText) view(login, "et_username")).setText("player01");
        ((EditText) view(login, "et_pwd")).setText("secret1");
        view(login, "btn_login").performClick();
        sdk.drain();
        // Clicking login starts the sub-account screen for a result. Its intent is returned so the
        // caller can open that screen and later deliver its result.
        return shadowOf(login).getNextStartedActivityForResult().intent;
    }

    /** Hands the login screen's result back to the entry screen. */
    private void finishLogin(NormalLoginActivity login) {
        // The result is delivered against the same intent that started the login screen.
        shadowOf(quick).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /**
     * The float icon is added to the window manager as a view, so it counts as shown when a
     * FloatViewImpl is among the views the shadow window manager holds.
     */
    static boolean iconShown(Activity game) {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews()) {
            if (v instanceof FloatViewImpl) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ids are resolved by name through MResource against the activity.
     */
    static View view(Activity a, String id) {
        return a.findViewById(MResource.getIdByName(a, "id", id));
    }

    /**
     * The dialog version resolves ids against the dialog's own context.
     */
    static View view(Dialog d, String id) {
        return d.findViewById(MResource.getIdByName(d.getContext(), "id", id));
    }
}
