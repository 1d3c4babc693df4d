/*
 * Holds the text views of one order row plus the adapter that built it.
 */
package com.melsara.sdk.view;

import android.widget.TextView;

class OrderViewHolder {
	TextView orderIdTitleText,amountText,payText;
	TextView timeText,statusText,typeText;
	final OrderListAdapter owner;

	OrderViewHolder(OrderListAdapter owner) {
		this.owner = owner;
	}
}
