// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.notifier;

/**
 * Told the result of an account switch; it answers as a login notifier does.
 */
public interface SwitchAccountNotifier extends LoginNotifier {
}
