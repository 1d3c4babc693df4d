package com.melsara.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small saved settings, kept as strings in SharedPreferences.
 */
public class SaveUserInfoManager {

    private final SharedPreferences sp;

    private SaveUserInfoManager(Context context) {
        sp = context.getSharedPreferences("wancms_userinfo", Context.MODE_PRIVATE);
    }

    public static SaveUserInfoManager getInstance(Context context) {
        // Each call builds a new object, but all of them read and write the same preferences file.
        return new SaveUserInfoManager(context);
    }

    /**
     * Returns "" when nothing is saved under the key.
     */
    public String get(String key) {
        return sp.getString(key, "");
    }

    public void save(String key, String value) {
        // apply writes to disk in the background; a get right after already sees the value.
        sp.edit().putString(key, value).apply();
    }
}
