/*
 * Turns the fragment's datas list into gift rows. It holds no data of its own and reads every
 * value through its fragment reference. Each row shows the gift name, the remaining and total
 * counts with the numbers in red, the excerpt, and the game name and icon. Each row also has a
 * claim button whose state comes from is_lq. A click sends the gift id and fragment.gid in the
 * background. Success marks the row as claimed, redraws the list and opens GiftCodeDialog with the
 * returned code. Failure shows the response message.
 */
package com.melsara.sdk.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melsara.sdk.domain.GiftCode;
import com.melsara.sdk.domain.GiftData.GiftlistBean;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.view.GiftCodeDialog;

import org.json.JSONException;
import org.json.JSONObject;

class GiftAdater extends BaseAdapter
{

    /**
     * 所属fragment的实例引用
     */
    final ChildGiftFragment fragment;

    /**
     * 构造
     */
    GiftAdater (ChildGiftFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getCount ()
    {
        return fragment.datas.size();
    }

    @Override
    public Object getItem (int position)
    {
        return fragment.datas.get(position);
    }

    @Override
    public long getItemId (int position)
    {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call, whether or not convertView is given, and the
        // inflate gets a null root.
        convertView = fragment.mInflater.inflate(MResource.getIdByName(fragment.ctx, "layout", "wancms_gift_item"), null);
        TextView tv_title = (TextView) convertView.findViewById(MResource.getIdByName(fragment.ctx,"id", "tv_title"));
        TextView tv_count = (TextView) convertView.findViewById((MResource.getIdByName(fragment.ctx,"id", "tv_count")));
        TextView tv_game_name = (TextView) convertView.findViewById((MResource.getIdByName(fragment.ctx,"id", "tv_game_name")));
        // giftData is non-null here, because datas only gets entries after giftData has been set.
        tv_game_name.setText(fragment.giftData.getGame().getGamename());
        TextView tv_jiangjie = (TextView) convertView.findViewById(MResource.getIdByName(fragment.ctx,"id", "tv_jianjie"));
        ImageView imageView = (ImageView) convertView.findViewById(MResource.getIdByName(fragment.ctx,"id", "iv_game"));

        // Every row loads the same game icon URL.
        Glide.with(fragment.ctx).load(Uri.parse(fragment.gameIconUrl)).into(imageView);
        Button btn = (Button) convertView.findViewById(MResource.getIdByName(fragment.ctx,"id", "btn_copy"));



        // A value of "1" means the pack is already claimed. Any other value, null included, gives
        // an enabled claim button, and calling equals on the literal avoids a null dereference.
        if ("1".equals(((GiftlistBean) fragment.datas.get(position)).getIs_lq())) {
            btn.setText("已领取");
            btn.setBackgroundResource(MResource.getIdByName(fragment.ctx,"drawable", "aiqu_graybg1"));
            btn.setEnabled(false);
        } else {
            btn.setText("点击领取");
            btn.setBackgroundResource(MResource.getIdByName(fragment.ctx,"drawable", "aiqu_btn_red2_background"));
            btn.setEnabled(true);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTask<Void, Void, ResultCode>() {

                    @Override
                    protected ResultCode doInBackground(Void... voids) {
                        // The listener captures position and, at click time, reads the gift id
                        // from datas at that index.
                        return GetDataImpl.getInstance(fragment.ctx).getDetailsCodeUrl(((GiftlistBean) fragment.datas.get(position)).getId(),fragment.gid);
                    }

                    @Override
                    protected void onPostExecute(ResultCode resultCode) {
                        super.onPostExecute(resultCode);
                        if (resultCode.code == 1) {
                            ((GiftlistBean) fragment.datas.get(position)).setIs_lq("1");
                            fragment.giftAdater.notifyDataSetChanged();
                            GiftCode giftCode = new GiftCode();
                            // A parse failure is only printed, and the dialog still opens with
                            // whatever the GiftCode then holds.
                            try {
                                JSONObject jsonObject = new JSONObject(resultCode.data);
                                giftCode.setCode(jsonObject.getString("code"));
                                giftCode.setCard_context(jsonObject.getString("card_context"));

                            } catch (JSONException e){
                                e.printStackTrace();
                            }


                            GiftCodeDialog dialog = new GiftCodeDialog(fragment.ctx, MResource.getIdByName(fragment.ctx,"style","corner_dialog_style"),giftCode.getCode(),giftCode.getCard_context());
                            dialog.show();
                        } else {
                            Toast.makeText(fragment.ctx, resultCode.msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                }.execute();
            }
        });
        tv_title.setText(((GiftlistBean) fragment.datas.get(position)).getName());
        tv_count.setVisibility(View.VISIBLE);
        // With remain_num 5 and card_num 20 this builds "剩余5份  总共20份", which has 11 characters.
        String s = "剩余" + ((GiftlistBean) fragment.datas.get(position)).getRemain_num() + "份  总共" + ((GiftlistBean) fragment.datas.get(position)).getCard_num() + "份";

        SpannableString sp = new SpannableString(s);
        // The remaining count always starts at index 2, after the two-character prefix. In the
        // example, "份  " is first found at 3, so the span [2,3) colours "5".
        int s_index = s.indexOf("份  ");
        sp.setSpan(new ForegroundColorSpan(Color.RED), 2, s_index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // In the example "共" sits at 7, so the span runs from 8 to 10, which is length minus one,
        // and colours "20" but not the final "份".
        int s_index2 = s.indexOf("共") + 1;
        int e_index2 = s.length() - 1;
        sp.setSpan(new ForegroundColorSpan(Color.RED), s_index2, e_index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tv_count.setText(sp);


        // The excerpt is shown after a fixed label prefix.
        tv_jiangjie.setText("礼包内容：" + ((GiftlistBean) fragment.datas.get(position)).getExcerpt());


        return convertView;
    }



}
