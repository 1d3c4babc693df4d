package com.quicksdk.apiadapter.game5535;

/**
 * Holder idiom: the JVM creates the singleton lazily on first access, and class initialization
 * makes that creation thread-safe.
 */
class ActivityAdapter$AdapterHolder {
    static ActivityAdapter instance = new ActivityAdapter();

    private ActivityAdapter$AdapterHolder() {
    }
}
