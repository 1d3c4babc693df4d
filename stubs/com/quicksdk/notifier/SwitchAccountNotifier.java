// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {

    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
