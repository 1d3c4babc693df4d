/*
 * Keeps at most one floating icon on screen, through a lazily created singleton that remembers the
 * WindowManager and the view it added. applyOrShowFloatWindow first removes any earlier icon and
 * then adds a non-focusable icon near the top left. For a non-activity context on Android 6 or
 * later without overlay permission, it opens the permission settings instead and adds nothing. The
 * caller has to call it again once permission is granted.
 */
package com.melsara.sdk.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Shows and removes the floating icon. On an activity the icon is a window of that activity and
 * needs no permission; elsewhere it is an overlay, which asks for the overlay permission first.
 */
public class FloatWindowManager {
    private static FloatWindowManager instance;
    private WindowManager windowManager;
    private FloatViewImpl floatView;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    public void applyOrShowFloatWindow(Context context) {
        // Removing the old icon first means repeated calls never leave an earlier icon on screen
        // without a reference to remove it.
        dismissWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        if (!(context instanceof Activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            // From Android 8 on, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions
            // use TYPE_PHONE.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // With LEFT|TOP gravity this places the icon 200 pixels below the top edge, at the left
        // border.
        params.y = 200;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatView = new FloatViewImpl(context);
        windowManager.addView(floatView, params);
    }

    public void dismissWindow() {
        if (floatView != null) {
            // The view is removed through the same WindowManager that added it, and floatView is
            // cleared so a second dismiss does nothing.
            windowManager.removeView(floatView);
            floatView = null;
        }
    }
}
