// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {

    boolean isFunctionSupported(int funcCode);

    String callFunction(Activity activity, int funcCode);
}
