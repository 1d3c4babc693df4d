/*
 * Supplies the rows of the channel list from the static ChargePanel.channelMessages, one row per
 * ChannelMessage. Each row is inflated once from a layout looked up by name, and its title and
 * icon views are cached in a ChannelViewHolder tag. getView then fills them from the message's
 * channelDes and from a drawable chosen by its channelId. Row order follows list order, which is
 * also the page order ChargePanel.createFragments builds.
 */
package com.melsara.sdk.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsara.sdk.domain.ChannelMessage;
import com.melsara.sdk.util.MResource;

class ChannelAdapter extends BaseAdapter {
    /**
     * Panel whose inflater and context are used to inflate rows and to resolve resource ids by
     * name.
     */
    final ChargePanel owner;

    ChannelAdapter(ChargePanel owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // A null list, as before the load task has finished, counts as zero rows, so the ListView
        // shows nothing.
        return ChargePanel.channelMessages != null ? ChargePanel.channelMessages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return ChargePanel.channelMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ChargeItemClickListener can use it directly as the pager page
        // index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views already carry a holder in their tag, so only brand new rows pay for
        // inflation and view lookups.
        if (convertView == null) {
            convertView = owner.inflater.inflate(MResource.getIdByName(owner.context, "layout", "ttw_charge_list"), null);
            ChannelViewHolder holder = new ChannelViewHolder();
            holder.titleText = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_paymethod"));
            holder.iconView = (ImageView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "iv_payicon"));

            convertView.setTag(holder);
        }
        ChannelViewHolder holder = (ChannelViewHolder) convertView.getTag();
        // Icons are picked per channelId, and several ids share the same drawable. Ids outside 1
        // to 8 match no case, so a recycled row keeps the text and icon it last showed.
        switch (((ChannelMessage) ChargePanel.channelMessages.get(position)).channelId) {
            case 1:
                holder.titleText.setText(((ChannelMessage) ChargePanel.channelMessages.get(position)).channelDes);
                holder.iconView.setImageResource(MResource.getIdByName(owner.context, "drawable", "wancms_pay_ptb_normal"));
                break;
            case 2:
                holder.titleText.setText(((ChannelMessage) ChargePanel.channelMessages.get(position)).channelDes);
                holder.iconView.setImageResource(MResource.getIdByName(owner.context, "drawable", "wancms_pay_alipaynormal_btn"));
                break;
            case 3:
                holder.titleText.setText(((ChannelMessage) ChargePanel.channelMessages.get(position)).channelDes);
                holder.iconView.setImageResource(MResource.getIdByName(owner.context, "drawable", "wancms_wechat_icon_normal"));
                break;
            case 4:
                holder.titleText.setText(((ChannelMessage) ChargePanel.channelMessages.get(position)).channelDes);
                holder.iconView.setImageResource(MResource.getIdByName(owner.context, "drawable", "wancms_djqnormol_btn"));
                break;
            case 5:
                holder.titleText.setText(((ChannelMessage) ChargePanel.channelMessages.get(position)).channelDes);
                holder.iconView.setImageResource(MResource.getIdByName(owner.context, "drawable", "wancms_wechat_icon_normal"));
                break;
            case 6:
                holder.titleText.setText(((ChannelMessage) ChargePanel.channelMessages.get(position)).channelDes);
                holder.iconView.setImageResource(MResource.getIdByName(owner.context, "drawable", "wancms_pay_alipaynormal_btn"));
                break;
            case 7:
                holder.titleText.setText(((ChannelMessage) ChargePanel.channelMessages.get(position)).channelDes);
                holder.iconView.setImageResource(MResource.getIdByName(owner.context, "drawable", "wancms_pay_alipaynormal_btn"));
                break;
            case 8:
                holder.titleText.setText(((ChannelMessage) ChargePanel.channelMessages.get(position)).channelDes);
                holder.iconView.setImageResource(MResource.getIdByName(owner.context, "drawable", "wancms_wechat_icon_normal"));
                break;

        }
        return convertView;
    }
}
