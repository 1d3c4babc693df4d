/*
 * Declares an empty package-private class without fields or methods.
 */
package com.melsara.sdk.view;

class  PlaceholderHolder2{
}
