/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melsara.sdk.view;

class  EmptyPlaceholder {
    // 空实现
}
