package com.melsara.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Request/response encoding of the SDK's protocol: Base64 of the UTF-8 text, both ways.
 */
public class Encrypt {

    public static String encode(String text) {
        // NO_WRAP keeps the output on one line; decode also accepts wrapped input.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        // Input that is not valid Base64 throws IllegalArgumentException.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
