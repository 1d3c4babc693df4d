/*
 * Shows the current user's gift codes for the current game as a list. onCreateView inflates the
 * layout, and initView builds the empty list and its adapter. Each time the page becomes visible,
 * getGiftData empties the list and sends the username and game id on a background task. It then
 * parses the answer's "game" object and "loglist" entries into giftData and refills datas. The
 * adapter reads datas, giftData and gameIconUrl to build each row, and each row's button copies
 * that entry's card_info to the clipboard.
 */
package com.melsara.sdk.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.GiftData;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 子页礼包码
 */
public class ChildMyGiftFragment extends BaseFragment {
    /**
     * Created in initView from the inflated layout and bound to giftAdater.
     */
    private ListView listView;

    /**
     * Set in onCreateView and used by the adapter to inflate every row.
     */
    LayoutInflater mInflater = null;

    /**
     * Raw list of GiftData.LoglistBean entries; the adapter casts each item back to that type.
     */
    List datas;
    /**
     * Replaced on every successful answer; getView reads the game name from it, so rows only exist
     * once it has been set.
     */
    GiftData giftData;
    /**
     * Copied from the latest answer's game and loaded into the icon of every row.
     */
    String gameIconUrl;
    String gid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ctx is the shared context field from BaseFragment, used for resource lookups, toasts and
        // the clipboard.
        ctx = getActivity();
        mInflater = LayoutInflater.from(ctx);
        // MResource resolves the layout id by name at runtime; attachToRoot is false because the
        // container adds the returned view itself.
        contentView = inflater.inflate(MResource.getIdByName(ctx, "layout", "aiqu_fragment_child_gift"), container, false);
        initView();
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs on every switch to this page, so the list is reloaded each time it becomes visible.
        if (isVisibleToUser) {
            //相当于Fragment的onResume

            getGiftData();
        }

    }

    /**
     * Clears the list before the request returns and refills it from the answer; on failure the
     * list stays empty.
     */
    private void getGiftData() {
        // Throws if this runs before onCreateView, since datas is only created in initView.
        datas.clear();
        // Shows the emptied list while the request is in flight.
        giftAdater.notifyDataSetChanged();
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // If a put fails, the error is only logged and the request is still sent with
                    // whatever fields were added.
                    jsonObject.put("username", WancmsSDKAppService.userInfo.username);
                    jsonObject.put("gameid", WancmsSDKAppService.gameId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return GetDataImpl.getInstance(getActivity()).getGift(jsonObject.toString());
            }

            @Override
            protected void onPostExecute(ResultCode resultCode) {
                super.onPostExecute(resultCode);
                // onPostExecute runs on the main thread, so it may touch the list; any code other
                // than 1 only shows the server message.
                if (resultCode.code == 1) {

                    giftData = new GiftData();
                    try {
                        // Any missing key or malformed JSON raises JSONException, which is caught
                        // below, so the list stays empty as cleared before the request.
                        JSONObject json = new JSONObject(resultCode.data);

                        GiftData.GameBean gameBean = new GiftData.GameBean();

                        JSONObject gameJson = json.getJSONObject("game");
                        gameBean.setGamename(gameJson.getString("gamename"));
                        gameBean.setPic1(gameJson.getString("pic1"));
                        gameBean.setId(gameJson.getString("id"));
                        giftData.setGame(gameBean);

                        JSONArray lookLogArray = json.getJSONArray("loglist");
                        if (lookLogArray != null) {
                            List<GiftData.LoglistBean> list = new ArrayList<>();
                            // Each element must carry name, card_info and card_id; for example, a
                            // loglist of two entries yields two beans in server order.
                            for (int i = 0; i < lookLogArray.length(); i++) {
                                GiftData.LoglistBean giftBean = new GiftData.LoglistBean();
                                giftBean.setName(lookLogArray.getJSONObject(i).getString("name"));
                                giftBean.setCard_info(lookLogArray.getJSONObject(i).getString("card_info"));
                                giftBean.setCard_id(lookLogArray.getJSONObject(i).getString("card_id"));
                                list.add(giftBean);
                            }
                            giftData.setLoglist(list);
                        }
                        gameIconUrl = giftData.getGame().getPic1();
                        gid = giftData.getGame().getId();
                        // The loop only runs when "loglist" was parsed; otherwise getLoglist may
                        // be empty or null. Cleared again, as an earlier request may have filled it.
                        datas.clear();
                        // Copies the entries in order, so row positions match loglist positions.
                        for (int i = 0; i < giftData.getLoglist().size(); i++) {
                            datas.add(giftData.getLoglist().get(i));
                        }
                        giftAdater.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ctx, resultCode.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();

    }

    private void initView() {
        datas = new ArrayList();
        // 礼包码列表
        listView = (ListView) contentView.findViewById(MResource.getIdByName(ctx, "id", "listView"));
        giftAdater = new GiftAdater();
        listView.setAdapter(giftAdater);

    }

    /**
     * Created in initView; getGiftData notifies it after each change to datas.
     */
    GiftAdater giftAdater;

    class GiftAdater extends BaseAdapter {

        @Override
        public int getCount() {
            // One row per entry in datas, so an empty answer shows an empty list.
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Each row is inflated anew and filled from the entry at position i.
            View v1 = mInflater.inflate(MResource.getIdByName(ctx, "layout", "wancms_gift_item"), null);
            TextView tv_title = (TextView) v1.findViewById(MResource.getIdByName(ctx, "id", "tv_title"));
            TextView tv_count_number = (TextView) v1.findViewById(MResource.getIdByName(ctx, "id", "tv_count"));
            TextView tv_game_name = (TextView) v1.findViewById(MResource.getIdByName(ctx, "id", "tv_game_name"));
            // Every row shows the same game name, taken from the latest giftData.
            tv_game_name.setText(giftData.getGame().getGamename());
            TextView tv_content = (TextView) v1.findViewById(MResource.getIdByName(ctx, "id", "tv_jianjie"));

            ImageView iv_game_icon = (ImageView) v1.findViewById(MResource.getIdByName(ctx, "id", "iv_game"));
            // Glide loads the icon asynchronously into the row's image view.
            Glide.with(ctx)
                    .load(Uri.parse(gameIconUrl))
                    .into(iv_game_icon);

            Button btn_copy = (Button) v1.findViewById(MResource.getIdByName(ctx, "id", "btn_copy"));
            btn_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Above API 11, the content ClipboardManager with ClipData is used; older
                    // systems use the text ClipboardManager. Both copy card_info and show the same
                    // toast.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                        // i is captured per row, and datas is read at click time, not when the row
                        // was built.
                        ClipData clip = ClipData.newPlainText("simple text", ((GiftData.LoglistBean)datas.get(i)).getCard_info());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(ctx, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
                    } else {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(((GiftData.LoglistBean)datas.get(i)).getCard_info());
                        Toast.makeText(ctx, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
                    }
                }
            });
            tv_title.setText(((GiftData.LoglistBean) datas.get(i)).getName());
            // The label prefix is followed by the code itself.
            tv_content.setText("礼包码：" + ((GiftData.LoglistBean) datas.get(i)).getCard_info());
            // This list has no count to show, so the count view is hidden.
            tv_count_number.setVisibility(View.GONE);
            btn_copy.setText("复制");


            return v1;
        }
    }
}
