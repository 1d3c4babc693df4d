// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {

    String getChannelSdkVersion();

    String getSdkSubVersion();

    void checkUpdate(Activity activity);

    void init(Activity activity);

    boolean isShowExitDialog();

    void exit(Activity activity);
}
