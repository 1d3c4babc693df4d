/*
 * Fetches the channel list off the main thread, then wires the charge panel's list and pager to
 * it. doInBackground asks GetDataImpl for the channels of WancmsSDKAppService.appId. onPostExecute
 * runs on the main thread and stores the result in the static ChargePanel.channelMessages first,
 * because the list adapter and createFragments both read that field.
 */
package com.melsara.sdk.view;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.pager.ChannelPagerAdapter;
import com.melsara.sdk.util.GetDataImpl;

import java.util.List;

class ChannelLoadTask extends AsyncTask {
    final ChargePanel chargeView;
    final FragmentActivity activity;

    ChannelLoadTask(ChargePanel chargeView, FragmentActivity activity) {
        this.chargeView = chargeView;
        this.activity = activity;
    }

    protected List loadChannelMessages(Void... ps) {
        GetDataImpl msgWork = GetDataImpl.getInstance(chargeView.activity);

        return msgWork.getChannelMsg(WancmsSDKAppService.appId);
    }

    protected void onChannelsLoaded(List responseMessage) {
        super.onPostExecute(responseMessage);
        ChargePanel.channelMessages = responseMessage;
        chargeView.channelAdapter = new ChannelAdapter(chargeView);
        chargeView.payListView.setAdapter(chargeView.channelAdapter);
        chargeView.fragments = chargeView.createFragments();
        ChannelPagerAdapter pagerAdapter = new ChannelPagerAdapter(activity.getSupportFragmentManager(), chargeView.fragments);
        chargeView.contentPager.setAdapter(pagerAdapter);
        chargeView.contentPager.setOnPageChangeListener(new ChargePageListener(chargeView));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params are the Void array passed to execute, so this cast holds.
        return this.loadChannelMessages((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onChannelsLoaded((List) result);
    }
}
