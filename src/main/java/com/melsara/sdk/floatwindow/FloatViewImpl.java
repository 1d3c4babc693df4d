/*
 * Floating icon view that loads its drawable by resource name through MResource and opens
 * FloatWebActivity when tapped. hidFloat removes whichever icon the FloatWindowManager singleton
 * currently shows.
 */
package com.melsara.sdk.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melsara.sdk.util.MResource;

/**
 * The floating icon; a tap opens the user centre (FloatWebActivity).
 */
public class FloatViewImpl extends ImageView {

    public FloatViewImpl(Context context) {
        super(context);
        setImageResource(MResource.getIdByName(context, "drawable", "wancms_fload"));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK is required because the view's context may be an application context
                // rather than an activity.
                getContext().startActivity(new Intent(getContext(), FloatWebActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    /** Hides the floating icon. */
    public static void hidFloat() {
        FloatWindowManager.getInstance().dismissWindow();
    }
}
