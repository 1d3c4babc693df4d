/*
 * Installs one shared handler as the default for uncaught exceptions, keeping the handler found
 * there. Each crash is logged with the info text and then passed to that earlier handler, if there
 * is one.
 */
package com.melsara.sdk.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private String info;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context, String info) {
        this.info = info;
        // Without this check a second init would save this handler as its own predecessor, and
        // uncaughtException would call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", info + " uncaught exception in " + thread.getName(), ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
