/*
 * Loads the activity list for MessageFragment. The request runs on a background thread. Back on
 * the UI thread, a code 1 answer's "lists" JSON array is turned into ActivityData.ListsBean
 * objects, which replace fragment.datas before the adapter is told to redraw. Any other code is
 * shown as a toast of the server message.
 */
package com.melsara.sdk.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melsara.sdk.domain.ActivityData;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

  class ActivityDataTask extends AsyncTask<Void, Void, ResultCode> {
   final MessageFragment fragment;
    ActivityDataTask(MessageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    protected ResultCode doInBackground(Void... voids) {
        // Runs off the UI thread, and fragment.ctx must already be set; onCreateView sets it
        // before starting this task.
        return GetDataImpl.getInstance(fragment.ctx).getActivityData();

    }

    @Override
    protected void onPostExecute(ResultCode resultCode) {
        super.onPostExecute(resultCode);
        if (resultCode.code == 1) {

            ActivityData activityData = new ActivityData();

            try {
                JSONObject jsonObject = new JSONObject(resultCode.data);
                JSONArray array = jsonObject.getJSONArray("lists");
                if (array != null) {


                    List arr = new ArrayList();
                    for (int i = 0; i < array.length(); i++) {

                        ActivityData.ListsBean bean = new ActivityData.ListsBean();
                        // getString throws when an entry lacks any of these seven keys, which
                        // abandons the whole list: setLists is not reached, so the fragment keeps
                        // its previous data.
                        bean.setId(array.getJSONObject(i).getString("id"));
                        bean.setOpenurl(array.getJSONObject(i).getString("openurl"));
                        bean.setPost_title(array.getJSONObject(i).getString("post_title"));
                        bean.setBegin_end(array.getJSONObject(i).getString("begin_end"));
                        bean.setPost_date(array.getJSONObject(i).getString("post_date"));
                        bean.setImg(array.getJSONObject(i).getString("img"));
                        bean.setStatus(array.getJSONObject(i).getString("status"));
                        arr.add(bean);
                    }
                    activityData.setLists(arr);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: an array of three entries gives a three-element list, so getCount returns 3
            // after the redraw. A parse failure leaves datas as it was, but the redraw still runs.
            if (activityData.getLists() != null) fragment.datas = activityData.getLists();
            fragment.adater.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.ctx, resultCode.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
