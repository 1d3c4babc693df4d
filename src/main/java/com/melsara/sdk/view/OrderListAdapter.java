/*
 * Reads the owner panel's orders field on each call, so it always shows whatever list that field
 * holds at that moment. Each row is inflated once, and its four text views are kept in a holder
 * stored as the view's tag. Later calls reuse the holder and refill it from the order at the given
 * position.
 */
package com.melsara.sdk.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsara.sdk.domain.Order;
import com.melsara.sdk.util.MResource;

/**
 * Lists the panel's current orders, one ttw_order_item row each.
 */
class OrderListAdapter extends BaseAdapter {
    final OrderListPanel owner;

    OrderListAdapter(OrderListPanel owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // All three tab adapters read this same field, so replacing the list changes what each of
        // them reports.
        return owner.orders.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id points to a different order once the list is
        // reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout and view ids are looked up by name in the host app's package at run time.
            convertView = owner.inflater.inflate(MResource.getIdByName(owner.context, "layout", "ttw_order_item"), null);
            OrderViewHolder holder = new OrderViewHolder(this);
            holder.orderIdTitleText = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_id"));
            holder.amountText = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_money"));
            holder.payText = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_pay"));
            holder.timeText = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_time"));
            convertView.setTag(holder);
        }
        // Recycled rows take the cached holder from the tag and skip the findViewById lookups.
        OrderViewHolder holder = (OrderViewHolder) convertView.getTag();
        Order order = owner.orders.get(position);
        holder.orderIdTitleText.setText("订单号：" + order.orderid);
        // An amount of 6 shows as 6元.
        holder.amountText.setText(order.amount + "元");
        holder.payText.setText(order.paytype);
        holder.timeText.setText(order.create_time);
        return convertView;
    }
}
