// Stand-in for the newer support library's ContextCompat (the served support-v4 r7 jar has none).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        // Unlike the support library's version, this does not reject a null permission.
        return context.checkSelfPermission(permission);
    }
}
