/*
 * Connects the framework's account calls to the channel SDK and keeps the current user for the
 * other adapters. login opens the channel login screen. On success, the channel username and a
 * token built from the login time and signature become a UserInfo, which is stored and sent to the
 * QuickSDK server for verification, with the result going to the login notifier. logout signs out
 * of the channel, clears the stored user and removes the floating window; ActivityAdapter checks
 * the stored user on resume to decide whether to show that window. setGameRoleInfo saves the role
 * for later pay calls and forwards it to the channel.
 */
package com.quicksdk.apiadapter.game5535;

import android.app.Activity;
import android.util.Log;

import com.melsara.sdk.WancmsSDKManager;
import com.melsara.sdk.domain.LoginErrorMsg;
import com.melsara.sdk.domain.LogincallBack;
import com.melsara.sdk.domain.OnLoginListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

/**
 * IUserAdapter包装用户登陆的相关接口，用于转接第三方SDK的登陆接口，必须集成：
 *  login:用户登陆；
 */
public class UserAdapter implements IUserAdapter {

    /**
     * Null until a login or account switch succeeds, and null again after logout. It is set before
     * server verification finishes, so a non-null value does not mean the user was verified.
     */
    private UserInfo userInfo = null;

    private String logTag = ActivityAdapter.logTag;

    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void login(final Activity activity) {
        Log.d(logTag, "login");

        try {
            // 唤起渠道SDK登录接口
            WancmsSDKManager.getInstance(activity).showLogin(activity, true, new OnLoginListener() {
                @Override
                public void loginError(LoginErrorMsg loginErrorMsg) {
                    // The channel's error code and message reach the framework as one text of the
                    // form code=<code>,msg=<msg>.
                    loginFailed("code="+loginErrorMsg.code+",msg="+loginErrorMsg.msg);
                }

                @Override
                public void loginSuccess(LogincallBack logincallBack) {
                    // Shows the floating user center as soon as the channel login succeeds, before
                    // server verification.
                    WancmsSDKManager.getInstance(activity).showFloatView();//显示用户中心
                    String sign = logincallBack.sign;
                    long logintime = logincallBack.logintime;
                    String username = logincallBack.username;

                    // The token has the form logintime=<time>&sign=<signature>, and the QuickSDK
                    // server receives it together with the user for verification.
                    String token = "logintime="+logintime+"&sign="+sign;
                    WancmsSDKManager.getInstance(activity).showFloatView();//显示用户中心
                    // The channel username serves as both the user id and the user name.
                    loginSuccessed(activity, username, username, token);
                }
            });

        } catch (Exception e) {
            // 用户登陆失败
            ExCollector.reportError(e, ExNode.LOGIN);

            // Only exceptions thrown while opening the login screen land here; failures reported
            // later arrive through loginError.
            loginFailed(e);
        }
    }

    public void loginSuccessed(Activity activity, String userId, String userName, String token) {
        Log.d(logTag, "login successed");

        // Replaces any earlier user before verification starts, so getUserInfo returns the new
        // user even if verification later fails.
        userInfo = new UserInfo();
        userInfo.setUID(userId);
        userInfo.setUserName(userName);
        userInfo.setToken(token);

        // 把渠道的token、uid、userName 传给QuickSDK做登陆验证，结果回调给LoginNotifier。
        Connect.getInstance().login(activity, userInfo,
                QuickSDK.getInstance().getLoginNotifier());
    }

    // 登陆被取消
    public void loginCanceled() {
        // 登陆被取消
        Log.d(logTag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    // 登陆失败
    public void loginFailed(String desc) {
        Log.e(logTag, "login failed content：" + desc);

        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier()
                    .onFailed(desc == null ? "" : desc, "");
        }
    }

    public void loginFailed(Throwable throwable) {
        // 登陆失败
        Log.e(logTag, "login failed");
        SdkAdapter.printThrowableInfo(throwable);

        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // throwable.getMessage() can be null here, while the String version turns a null
            // description into an empty text.
            QuickSDK.getInstance().getLoginNotifier()
                    .onFailed(throwable.getMessage(), "");
        }
    }

    /**
     * 切换账号，登录成功。 回调。<br>
     * <p>
     * 该登陆结果由QuickSDK服务器进行登陆验证后回调给SwitchAccountNotifier。

     * @param activity
     * @param uid
     * @param userName
     * @param token
     */
    public void switchAccountSuccessed(Activity activity, String uid, String userName, String token) {
        Log.d(logTag, "switchAccount successed");

        // Follows the same steps as loginSuccessed, but the verification result goes to the
        // switch-account notifier.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);

        // 把渠道的token、uid、userName 传给QuickSDK做登陆验证，然后处理结果。
        Connect.getInstance().login(activity, userInfo,
                QuickSDK.getInstance().getSwitchAccountNotifier());
    }

    // 切换账号被取消
    public void switchAccountCanceled() {
        // 切换账号被取消
        Log.d(logTag, "switchAccount canceled");

        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {

            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    // 切换账号失败
    public void switchAccountFailed(String desc) {

        Log.e(logTag, "switchAccount failed content：" + desc);

        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier()
                    .onFailed(desc == null ? "" : desc, "");
        }

    }

    // 登出
    @Override
    public void logout(Activity activity) {
        // 登出
        Log.d(logTag, "logout");

        try {
            // If loginOut throws, the success callback and the window removal are skipped, and the
            // stored user is kept.
            WancmsSDKManager.getInstance(activity).loginOut();
            logoutSuccessed();
            WancmsSDKManager.getInstance(activity).removeFloatView();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    public void logoutSuccessed() {
        Log.d(logTag, "logout successed");

        // Clearing the user stops ActivityAdapter from showing the floating window on the next
        // resume.
        userInfo = null;

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    // 登出失败
    public void logoutFailed(String desc) {
        Log.e(logTag, "logout failed content：" + desc);

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed(desc == null ? "" : desc, "");
        }
    }

    // 登出失败
    public void logoutFailed(Throwable throwable) {
        // 登出失败
        Log.e(logTag, "logout failed");
        SdkAdapter.printThrowableInfo(throwable);

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed(throwable.getMessage(), "");

        }
    }

    // 获取登陆后的用户信息（包含uid、token、userName）
    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    // 提交游戏角色信息
    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
                                boolean isCreate) {
        Log.d(logTag, "setGameRoleInfo");

        // Kept in CheckGameRoleInfo so that a later pay call can take the role id and server id
        // from it.
        CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);

        // Requires a non-null gameRoleInfo, whose server id, role id, server name, role name and
        // level are passed to the channel.
        WancmsSDKManager.getInstance(activity).setRoleDate(activity,gameRoleInfo.getServerID(),
                gameRoleInfo.getGameRoleID(),
                gameRoleInfo.getServerName(),
                gameRoleInfo.getGameRoleName(),
                gameRoleInfo.getGameRoleLevel(),
                null);
    }

    private static class AdapterHolder {
        static UserAdapter instance = new UserAdapter();

        private AdapterHolder() {
        }
    }
}
