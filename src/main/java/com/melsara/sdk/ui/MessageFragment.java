/*
 * Hosts the activity list and an in-page web view that share one screen. The fields here are the
 * state that ActivityAdater, ActivityDataTask and the two click listeners all read and change.
 * onCreateView builds the views and adapter first and only then starts the load, so the task
 * always finds an adapter to notify.
 */
package com.melsara.sdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.melsara.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {
    ListView lvActivity;
    ActivityAdater  adater;
    List datas;
    ImageView ivCancel;

    LayoutInflater mInflater = null;
    WebView webView;

    public MessageFragment() {

    }


    private void getDatas() {

        new ActivityDataTask(this).execute();

    }

    private void initView() {
        // Starts empty, so the list shows no rows until the task replaces it.
        datas = new ArrayList<>();
        ivCancel = (ImageView) contentView.findViewById(MResource.getIdByName(ctx, "id", "iv_cancel"));
        ivCancel.setOnClickListener(new CancelClickListener(this));
        lvActivity = (ListView) contentView.findViewById(MResource.getIdByName(ctx, "id", "lv_activity"));
        webView  = (WebView) contentView.findViewById(MResource.getIdByName(ctx, "id", "webview"));
        adater = new ActivityAdater(this);
        lvActivity.setAdapter(adater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        contentView = inflater.inflate(MResource.getIdByName(ctx, "layout", "aiqu_fragment_message"),container, false);
        initView();
        getDatas();

        return contentView;
    }

}
