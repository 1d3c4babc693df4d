// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.ex;

import android.util.Log;

/**
 * Reports an adapter's exception; here it is only logged.
 */
public class ExCollector {

    public static void reportError(Exception e, ExNode node) {
        Log.e("QuickSDK", "error in " + node, e);
    }
}
