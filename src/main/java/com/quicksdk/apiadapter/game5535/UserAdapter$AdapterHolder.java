package com.quicksdk.apiadapter.game5535;

/**
 * Holder idiom: lazy, thread-safe singleton creation through class initialization.
 */
class UserAdapter$AdapterHolder {
    static UserAdapter instance = new UserAdapter();

    private UserAdapter$AdapterHolder() {
    }
}
