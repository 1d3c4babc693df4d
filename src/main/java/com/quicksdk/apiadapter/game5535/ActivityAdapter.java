/*
 * Forwards Android lifecycle callbacks from the host framework, mostly logging them, and keeps the
 * channel SDK's floating window in step with login state. The window is removed on every pause and
 * shown again on resume only while UserAdapter holds a user. onApplicationInit must run first,
 * because it sets the shared log tag that the other adapters copy and the static context that
 * getResId needs.
 */
package com.quicksdk.apiadapter.game5535;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melsara.sdk.WancmsSDKManager;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

    /**
     * Built as "channel." plus the configured channel name. It stays empty until onApplicationInit
     * runs, and the other adapters copy it when they are created.
     */
    public static String logTag = "";

    private static Context context;

    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void onApplicationInit(Context context) {
        ActivityAdapter.context = context;
        String channel_name = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        logTag = "channel." + channel_name;
        Log.i(logTag, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(logTag, "onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(logTag, "onDestroy");
        // Clearing the static context makes getResId fail from here on until onApplicationInit
        // runs again.
        context = null;

    }


    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        Log.i(logTag, "onActivityResult");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(logTag, "onNewIntent");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(logTag, "onRestart");
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(logTag, "onPause");
        WancmsSDKManager.getInstance(activity).removeFloatView();
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(logTag, "onResume");
        // 用户已登录则显示悬浮窗
        if (UserAdapter.getInstance().getUserInfo(activity) != null) {
            WancmsSDKManager.getInstance(activity).showFloatView();
        }
    }

    @Override
    public void onStart(Activity activity) {
        Log.i(logTag, "onStart");
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(logTag, "onStop");
    }


    /**
     * @param name 资源name
     * @param type 资源类型
     */
    public static int getResId(String name, String type) {
        // Looks the resource up by name and type in the app's own package, and returns 0 when
        // nothing matches. Requires the context set in onApplicationInit.
        return context.getResources().getIdentifier(name, type,
                context.getPackageName());
    }

    private static class AdapterHolder {
        static ActivityAdapter instance = new ActivityAdapter();

        private AdapterHolder() {
        }
    }
}
