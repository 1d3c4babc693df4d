package com.melsara.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.melsara.sdk.WancmsSDKAppService;

/**
 * Reads the game's ids from the manifest, and finds and opens other apps.
 */
public class AppUtil {

    /**
     * Sets gameId, appId and agentId from the meta-data MELSARA_GAMEID, MELSARA_APPID and
     * MELSARA_AGENTID; numeric values come back as numbers, so each is turned into a string.
     */
    public static void getGameAndAppId(Context context) {
        // A key absent from the manifest gives the text "null", since String.valueOf turns a null
        // value into that string.
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            WancmsSDKAppService.gameId = String.valueOf(meta.get("MELSARA_GAMEID"));
            WancmsSDKAppService.appId = String.valueOf(meta.get("MELSARA_APPID"));
            WancmsSDKAppService.agentId = String.valueOf(meta.get("MELSARA_AGENTID"));
        } catch (PackageManager.NameNotFoundException e) {
            // Only a failed lookup of this app's own package is caught; the three ids then keep
            // their previous values.
            e.printStackTrace();
        }
    }

    /**
     * True only when the package manager knows the package; NameNotFoundException is read as not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openOtherApp(Context context, String packageName) {
        // null when the package is missing or has no launcher activity; then nothing is opened.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets a context that is not an Activity, such as the application, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
