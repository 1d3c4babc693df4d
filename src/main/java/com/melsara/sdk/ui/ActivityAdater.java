/*
 * Feeds the message fragment's activity list into a ListView. Count, item and row are all read
 * straight from fragment.datas, so the list the fragment holds at the moment of a call is the one
 * shown. Each row is built from a layout and view ids looked up by name. It is filled from one
 * ActivityData.ListsBean and given an ItemClickListener bound to its position.
 */
package com.melsara.sdk.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melsara.sdk.domain.ActivityData;
import com.melsara.sdk.util.MResource;

class ActivityAdater extends BaseAdapter {
    final MessageFragment fragment;

    ActivityAdater(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The fragment's current list is read on every call, so replacing fragment.datas and
        // calling notifyDataSetChanged is enough to change what the ListView shows.
        return fragment.datas.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only names the same entry while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        fragment.mInflater = LayoutInflater.from(fragment.ctx);
        View   view = fragment.mInflater.inflate(MResource.getIdByName(fragment.ctx, "layout", "wancms_activity_item"), null);
        TextView tvTitle = (TextView) view.findViewById(MResource.getIdByName(fragment.ctx, "id", "tv_title"));
        TextView tvId = (TextView) view.findViewById(MResource.getIdByName(fragment.ctx, "id", "tv_id"));
        TextView tvTime = (TextView) view.findViewById(MResource.getIdByName(fragment.ctx, "id", "tv_time"));
        ImageView imageView = view.findViewById(MResource.getIdByName(fragment.ctx, "id", "iv_img"));
        TextView tvStatus = view.findViewById(MResource.getIdByName(fragment.ctx, "id", "tv_status"));
        // Status "1" shows in progress, "0" shows ended and "-1" shows not started. Any other
        // value, null included, sets no text, so the row keeps whatever text the layout gives.
        if ("1".equals(((ActivityData.ListsBean) fragment.datas.get(position)).getStatus())) {
            tvStatus.setText("进行中");
        } else if ("0".equals(((ActivityData.ListsBean) fragment.datas.get(position)).getStatus())) {
            tvStatus.setText("已结束");
        } else if ("-1".equals(((ActivityData.ListsBean) fragment.datas.get(position)).getStatus())) {
            tvStatus.setText("未开启");
        }
        Glide.with(fragment.ctx).load(Uri.parse(((ActivityData.ListsBean) fragment.datas.get(position)).getImg())).into(imageView);
        tvTime.setText("" + ((ActivityData.ListsBean) fragment.datas.get(position)).getPost_date());
        tvTitle.setText(((ActivityData.ListsBean) fragment.datas.get(position)).getPost_title());
        tvId.setText("活动id:" + ((ActivityData.ListsBean) fragment.datas.get(position)).getId());
        // The listener keeps only the position and looks the bean up again when clicked.
        view.setOnClickListener(new ItemClickListener(this, position));

        return view;
    }
}
