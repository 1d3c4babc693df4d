// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.notifier;

public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
