package com.melsara.sdk.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.melsara.sdk.util.NetworkManage;

/**
 * Fetches the given URL on a background thread and opens the answer in the web pay page.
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
        // The answer is the address of the pay page, which reports the outcome and answers 600.
        if(!TextUtils.isEmpty(res)) {
            Intent intent = new Intent(fragment.getActivity(), WechatH5WebPayActivity.class);
            intent.putExtra("url", res);
            intent.putExtra("roleid", fragment.roleid);
            intent.putExtra("orderid", fragment.orderid);
            intent.putExtra("money", (double) fragment.charge_money);
            fragment.startActivityForResult(intent, 600);
        }
    }
}
