/*
 * Caches a list row's title and icon views so getView skips lookups.
 */
package com.melsara.sdk.view;

import android.widget.ImageView;
import android.widget.TextView;

class ChannelViewHolder {
    TextView titleText;
    ImageView iconView;
}
