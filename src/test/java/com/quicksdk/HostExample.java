/*
 * Plays the host game's side of the SDK in one pass and prints each callback; it asserts nothing.
 * It installs the four QuickSDK notifiers, then calls the adapters in the order a host would:
 * application init, SDK init, login, role info, pay, logout and exit. Login only starts
 * activities, so the example opens each started intent itself: first the entry screen, then the
 * screen the entry screen starts. No credentials are typed, so the player stays logged out. The
 * role and pay calls therefore answer with a toast, which is printed.
 */
package com.quicksdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melsara.sdk.SdkTestSupport;
import com.quicksdk.apiadapter.game5535.ActivityAdapter;
import com.quicksdk.apiadapter.game5535.PayAdapter;
import com.quicksdk.apiadapter.game5535.SdkAdapter;
import com.quicksdk.apiadapter.game5535.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The example: plays the host's part against the backend's stand-in. Run it with
 * {@code mvn -q test -Dtest=HostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    @Test
    public void run() throws Exception {
        // A bare Activity plays the game's screen, and the SDK starts its own screens from it.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { print("init: success"); }
            public void onFailed(String msg, String trace) { print("init: failed " + msg); }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo u) { print("login: success uid=" + u.getUID() + " token=" + u.getToken()); }
            public void onCancel() { print("login: cancelled"); }
            public void onFailed(String msg, String trace) { print("login: failed " + msg); }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { print("logout: success"); }
            public void onFailed(String msg, String trace) { print("logout: failed " + msg); }
        });
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            public void onSuccess() { print("exit: success"); }
            public void onFailed(String msg, String trace) { print("exit: failed " + msg); }
        });

        // onApplicationInit comes before init, the same order SdkAdapterTest uses.
        ActivityAdapter.getInstance().onApplicationInit(game.getApplication());
        SdkAdapter.getInstance().init(game);
        UserAdapter.getInstance().login(game);
        // Robolectric records started activities instead of launching them, so each one is built
        // here from its intent.
        Activity entry = open(shadowOf(game).getNextStartedActivity());
        open(shadowOf(entry).getNextStartedActivity());
        sdk.drain();
        Thread.sleep(500);

        // The player has not logged in here, so the SDK refuses role info and pay with a message.
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        UserAdapter.getInstance().setGameRoleInfo(game, role, false);
        print("role info: SDK shows " + ShadowToast.getTextOfLatestToast());
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp1");
        order.setAmount(6);
        // "ag1" and "p1" are the same pay arguments PayAdapterTest uses.
        PayAdapter.getInstance().pay(game, "ag1", "p1", order, role);
        print("pay: SDK shows " + ShadowToast.getTextOfLatestToast());
        // Logout and exit report through the notifiers set above.
        UserAdapter.getInstance().logout(game);
        SdkAdapter.getInstance().exit(game);
    }

    /** Starts the activity an intent names, as Android would, and says which screen opened. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // getShortClassName prints the class name relative to the intent's package.
        print("login: opened " + intent.getComponent().getShortClassName());
        // The intent carries only the component's name, so the class is loaded by that name.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed on so the new screen sees its extras. setup() takes the screen
        // through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(String line) {
        // Each line carries a prefix so the example's output stands out in the test log.
        System.out.println("[host] " + line);
    }
}
