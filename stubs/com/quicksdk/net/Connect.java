// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

/**
 * Plain sign-in for a login or an account switch: accepts any user info that carries a uid and a
 * token.
 */
public class Connect {

    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (notifier == null) {
            return;
        }
        if (isValid(userInfo)) {
            notifier.onSuccess(userInfo);
        } else {
            notifier.onFailed("no uid or token", "");
        }
    }

    private static boolean isValid(UserInfo userInfo) {
        return !TextUtils.isEmpty(userInfo.getUID()) && !TextUtils.isEmpty(userInfo.getToken());
    }
}
