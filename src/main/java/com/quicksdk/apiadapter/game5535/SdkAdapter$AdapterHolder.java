package com.quicksdk.apiadapter.game5535;

/**
 * Holder idiom: lazy, thread-safe singleton creation through class initialization.
 */
class SdkAdapter$AdapterHolder {
    static SdkAdapter instance = new SdkAdapter();

    private SdkAdapter$AdapterHolder() {
    }
}
