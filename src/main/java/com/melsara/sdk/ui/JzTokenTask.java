package com.melsara.sdk.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.melsara.sdk.util.NetworkManage;

/**
 * Fetches the given URL on a background thread and passes the response body to onPostExecute.
 */
class JzTokenTask extends AsyncTask<Void, Void, String> {

    final JZWxSmallProgramFragment fragment;
    final String jzTokenUrl;

    JzTokenTask(JZWxSmallProgramFragment fragment, String jzTokenUrl) {
        this.fragment = fragment;
        this.jzTokenUrl = jzTokenUrl;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Starts as "" so that a failed request returns an empty string, never null.
        String res = "";
        try {
            res = NetworkManage.getInstance().doGetHttpResponse(jzTokenUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);
        if(!TextUtils.isEmpty(res)) {
        }
    }
}
