/*
 * Shows the current game's gift packs as a list. onCreateView inflates a layout found by name,
 * builds an empty row list and its adapter, and then starts a background request that sends the
 * user name and game id. A response with code 1 is parsed into GiftData. Its entries are added to
 * the shared list, the game's icon URL and id are kept in fields, and the adapter is told to
 * redraw. Any other code shows the response message as a toast. The adapter reads datas, giftData,
 * gameIconUrl, gid, mInflater and ctx directly, so those fields must be set before it draws.
 */
package com.melsara.sdk.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.GiftData;
import com.melsara.sdk.domain.GiftData.GiftlistBean;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildGiftFragment extends BaseFragment {

    /**
     * Holds the parsed response. It stays null until the first successful response, and the
     * adapter reads the game name from it for every row.
     */
    GiftData giftData;
    /**
     * The raw list of GiftlistBean rows behind the adapter. initView creates it empty, so getCount
     * returns zero until the request succeeds.
     */
    List datas;
    private ListView listView;

    GiftAdater giftAdater;
    String gameIconUrl;
    /**
     * The game id from the response, which the adapter sends with a gift id when a pack is
     * claimed.
     */
    String gid;
    LayoutInflater mInflater = null;


    /**
     * Runs the network call off the main thread and applies the result in onPostExecute, which
     * runs on the main thread, so the list changes and the adapter refresh happen where the
     * ListView can take them.
     */
    private void getGiftData() {
        new AsyncTask<Void, Void, ResultCode>() {

            @Override
            protected ResultCode doInBackground(Void... voids) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Both values come from static state in WancmsSDKAppService. If a put fails,
                    // the error is only printed and the request is still sent with the fields
                    // already added.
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
                // Only code 1 counts as success.
                if (resultCode.code == 1) {
                    giftData = new GiftData();

                    try {
                        JSONObject jsonObject = new JSONObject(resultCode.data);
                        GiftData.GameBean gameBean = new GiftData.GameBean();
                        // getJSONObject and getString throw if a key is missing. Control then
                        // jumps to the catch, which leaves datas unchanged and skips the adapter
                        // refresh.
                        JSONObject gameJson = jsonObject.getJSONObject("game");
                        gameBean.setGamename(gameJson.getString("gamename"));
                        gameBean.setPic1(gameJson.getString("pic1"));
                        gameBean.setId(gameJson.getString("id"));
                        giftData.setGame(gameBean);
                        JSONArray jsonArray = jsonObject.getJSONArray("giftlist");
                        if (jsonArray!= null){
                            List list = new ArrayList();
                            // Each array element becomes one GiftlistBean with six string fields,
                            // so an array of 3 gifts gives a list of 3 rows.
                            for (int i =0 ;i<jsonArray.length();i++){
                               GiftData. GiftlistBean giftlistBean = new GiftlistBean();
                                giftlistBean.setId(jsonArray.getJSONObject(i).getString("id"));
                                giftlistBean.setName(jsonArray.getJSONObject(i).getString("name"));
                                giftlistBean.setCard_num(jsonArray.getJSONObject(i).getString("card_num"));
                                giftlistBean.setRemain_num(jsonArray.getJSONObject(i).getString("remain_num"));
                                giftlistBean.setExcerpt(jsonArray.getJSONObject(i).getString("excerpt"));
                                giftlistBean.setIs_lq(jsonArray.getJSONObject(i).getString("is_lq"));
                                list.add(giftlistBean);
                            }
                            giftData.setGiftlist(list);
                        }

                        gameIconUrl = giftData.getGame().getPic1();
                        gid = giftData.getGame().getId();
                        // The rows are added into the list the adapter already holds, so the
                        // adapter sees them without being swapped out.
                        for(int i = 0;i<giftData.getGiftlist().size();i++){
                            datas.add(giftData.getGiftlist().get(i));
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

    /**
     * Must run before getGiftData, because the adapter's getCount reads datas and would fail on a
     * null list.
     */
    private void initView() {
        datas= new ArrayList();
        listView = (ListView) contentView.findViewById(MResource.getIdByName(ctx,"id","listView"));
        giftAdater = new GiftAdater(this);
        listView.setAdapter(giftAdater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ctx and mInflater are set before initView because the adapter uses both to inflate rows.
        ctx = getActivity();
        mInflater = LayoutInflater.from(ctx);
        contentView = inflater.inflate(MResource.getIdByName(ctx, "layout", "aiqu_fragment_child_gift"), container,
                false);
        initView();
        getGiftData();
        return contentView;
    }

}
