package com.quicksdk.apiadapter.game5535;

/**
 * Holder idiom: lazy, thread-safe singleton creation through class initialization.
 */
class PayAdapter$AdapterHolder {
    static PayAdapter instance = new PayAdapter();

    private PayAdapter$AdapterHolder() {
    }
}
