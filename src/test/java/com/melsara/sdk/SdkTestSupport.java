/*
 * Each test runs with its own backend and a clean SDK. Before each test, the rule clears the
 * singletons and login state held in statics, puts in new adapter singletons, clears the QuickSDK
 * notifiers, sends AsyncTasks to a paused executor, and starts the backend. After each test it
 * stops all of these again.
 */
package com.melsara.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsara.backend.BackendServer;
import com.melsara.sdk.database.UserLoginDao;
import com.melsara.sdk.floatwindow.FloatWindowManager;
import com.melsara.sdk.util.GetDataImpl;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.game5535.PayAdapter;
import com.quicksdk.apiadapter.game5535.UserAdapter;

import org.junit.rules.ExternalResource;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Test rule: a fresh backend stand-in reached through the proxy settings, the SDK's static state
 * reset (Robolectric keeps statics between tests), and AsyncTasks run on demand by drain().
 */
public class SdkTestSupport extends ExternalResource {

    /**
     * Public so tests can read server-side values from it, such as the SMS code issued for a
     * number.
     */
    public final BackendServer backend = new BackendServer();
    /**
     * Queued tasks run only when runAll is called, so each test decides when background work
     * happens.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Override
    protected void before() throws Throwable {
        set(WancmsSDKManager.class, "instance", null);
        set(WancmsSDKManager.class, "mContext", null);
        set(UserLoginDao.class, "instance", null);
        set(GetDataImpl.class, "getdataImpl", null);
        set(FloatWindowManager.class, "instance", null);
        // These statics are public and set directly; the private fields above are set through
        // reflection.
        WancmsSDKAppService.userInfo = null;
        WancmsSDKAppService.isLogin = false;
        WancmsSDKAppService.loginTimeChecked = false;
        WancmsSDKAppService.loginTimeStampInfos = new ArrayList<>();
        set(Class.forName("com.quicksdk.apiadapter.game5535.UserAdapter$AdapterHolder"), "instance", new UserAdapter());
        set(Class.forName("com.quicksdk.apiadapter.game5535.PayAdapter$AdapterHolder"), "instance", new PayAdapter());
        // Clearing the notifiers keeps a callback set by one test from firing in the next one.
        QuickSDK q = QuickSDK.getInstance();
        q.setInitNotifier(null);
        q.setLoginNotifier(null);
        q.setLogoutNotifier(null);
        q.setPayNotifier(null);
        q.setExitNotifier(null);
        ShadowPausedAsyncTask.overrideExecutor(executor);
        backend.start();
    }

    @Override
    protected void after() {
        backend.stop();
        ShadowPausedAsyncTask.reset();
        executor.shutdownNow();
    }

    /** Runs the pending AsyncTasks and main-looper work until none is left. */
    public void drain() {
        // A task may post results to the main looper, and main-looper work may queue new tasks, so
        // the two steps alternate until runAll finds no task left.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
        // A last idle delivers whatever the final tasks posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that class; passing null as the target
        // sets a static field.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
