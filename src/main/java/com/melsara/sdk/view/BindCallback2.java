/*
 * Receives the username and code entered in IdentifyDialog for binding.
 */
package com.melsara.sdk.view;

public interface BindCallback2 {
    void doBind(String username, String code);
}
