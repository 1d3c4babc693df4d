/*
 * Handles SDK-level init and exit for the framework and reports each result to the matching
 * QuickSDK notifier. Neither init nor exit calls the channel SDK: both report success at once.
 * Their catch blocks turn an exception thrown by a notifier into a reported error and a failure
 * callback. The channel version strings are fixed, the exit dialog flag is false, and
 * printThrowableInfo is shared with the other adapters for logging stack traces.
 */
package com.quicksdk.apiadapter.game5535;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

    /**
     * Static copy taken when the class is first loaded; the static printThrowableInfo also uses
     * it.
     */
    private static String logTag = ActivityAdapter.logTag;

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * 获取渠道SDK版本
     */
    @Override
    public String getChannelSdkVersion() {
        // Fixed channel SDK version reported to the framework; getSdkSubVersion reports the
        // sub-version the same way.
        return "6.5";
    }

    /**
     * 获取SDK子版本
     */
    @Override
    public String getSdkSubVersion() {
        return "12";
    }

    /**
     * 检查更新
     */
    @Override
    public void checkUpdate(Activity activity) {
    }

    /* 初始化 */
    @Override
    public void init(Activity activity) {
        Log.d(logTag, "init");

        try {
            // 初始化成功。
            initSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.INIT);
            // An exception here can only come from the success path and its notifier, so a failure
            // may follow a success that was already delivered.
            initFailed(e);
        }

    }

    /**
     * 初始化失败
     */
    public void initFailed(Throwable throwable) {
        Log.e(logTag, "init failed");

        printThrowableInfo(throwable);

        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // Passes the throwable's message, which can be null, with an empty second argument, as
            // the other failure paths do.
            QuickSDK.getInstance().getInitNotifier().onFailed(throwable.getMessage(), "");
        }
    }

    /**
     * 初始化失败
     */
    public void initFailed(String errorMsg) {
        Log.e(logTag, "init failed:" + errorMsg);

        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed((errorMsg == null ? "" : errorMsg), "");
        }
    }


    /**
     * 初始化成功。
     */
    public void initSuccessed() {
        Log.d(logTag, "init successed");

        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    /**
     * Never changed in this class, so isShowExitDialog always answers false.
     */
    private boolean showExitDialog = false;


    /**
     * 是否显示退出对话框。<br>
     * true 显示<br>
     * false 不显示<br>
     */
    @Override
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    /* 退出游戏 */
    @Override
    public void exit(Activity activity) {
        Log.d(logTag, "exit");
        try {
            // 退出成功。
            exitSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            // As in init, this catch only sees exceptions thrown by exitSuccessed and its
            // notifier.
            exitFailed(e);
        }
    }

    /**
     * 退出失败
     */
    public void exitFailed(Throwable throwable) {
        Log.e(logTag, "exit failed");
        printThrowableInfo(throwable);

        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(throwable.getMessage(), "");
        }
    }

    /**
     * 退出失败
     */
    public void exitFailed(String errorMsg) {
        Log.e(logTag, "exit failed :" + errorMsg);

        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed((errorMsg == null ? "" : errorMsg), "");
        }
    }

    public void exitSuccessed() {
        Log.d(logTag, "exit successed");

        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    /**
     * 打印throwable抛出的异常
     */
    public static void printThrowableInfo(Throwable throwable) {
        Log.e(logTag, "====printThrowableInfo begin====");
        // Collects the full stack trace in a string so it is logged as one entry between the begin
        // and end markers.
        StringWriter writer = new StringWriter();

        throwable.printStackTrace(new PrintWriter(writer));

        Log.e(logTag, writer.toString());

        Log.e(logTag, "====printThrowableInfo end====");
    }

    private static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();

        private AdapterHolder() {
        }
    }
}
