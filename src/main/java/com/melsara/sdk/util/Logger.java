/*
 * Writes info-level lines under the tag melsara; a null message logs as "null".
 */
package com.melsara.sdk.util;

import android.util.Log;

/**
 * The SDK's log line.
 */
public class Logger {

    private static final String TAG = "melsara";

    public static void msg(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
