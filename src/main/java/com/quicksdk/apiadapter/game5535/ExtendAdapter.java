/*
 * Extension hook that offers no extra functions: every function code is reported as unsupported,
 * and callFunction returns an empty string.
 */
package com.quicksdk.apiadapter.game5535;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {


    public static ExtendAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Copied from ActivityAdapter.logTag once, when the singleton is built, so it stays empty if
     * that happens before onApplicationInit.
     */
    private String logTag = ActivityAdapter.logTag;

    // 接口是否支持
    @Override
    public boolean isFunctionSupported(int funcCode) {
        Log.d(logTag, "isSupportedFunc");
        return false;
    }

    @Override
    public String callFunction(Activity activity, int funcCode) {
        Log.d(logTag, "callFunction");
        return "";
    }

    private static class AdapterHolder {
        static ExtendAdapter instance = new ExtendAdapter();

        private AdapterHolder() {
        }
    }
}
