package com.quicksdk.apiadapter.game5535;

/**
 * Holder idiom: lazy, thread-safe singleton creation through class initialization.
 */
class ExtendAdapter$AdapterHolder {
    static ExtendAdapter instance = new ExtendAdapter();

    private ExtendAdapter$AdapterHolder() {
    }
}
