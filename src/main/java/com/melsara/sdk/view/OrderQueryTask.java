/*
 * Loads one page of the user's orders off the UI thread and shows it in a list tab. doInBackground
 * passes its strings to queryOrders, which fetches JSON, appends the parsed Order objects to the
 * owning panel's orders list and advances the page. onPostExecute then passes the result to
 * showResult. The task reads and writes the panel's loading, page, loadedAll, lastTag, orders and
 * per-tab adapters directly.
 */
package com.melsara.sdk.view;

import android.os.AsyncTask;
import android.view.View;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.Order;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderQueryTask extends AsyncTask{
	final String tag;
	final MyNoFocusListView listView;
	final OrderListPanel owner;

	OrderQueryTask(OrderListPanel owner, String tag, MyNoFocusListView listView) {
		this.owner=owner;
		this.tag = tag;
		this.listView = listView;
	}

	/**
	 * Returns null if the request or the outer parse throws; otherwise a missing code defaults to
	 * 0 and a missing msg to empty.
	 */
	protected ResultCode queryOrders(String... params) {
		ResultCode rm = null;
		try {
			owner.loading =true;
			String jsonData = GetDataImpl.getInstance(owner.context).searchOrderByUsername(WancmsSDKAppService.userInfo.username,params[0],WancmsSDKAppService.appId,owner.page);
			Logger.msg(jsonData);
			rm = new ResultCode();
			JSONObject json = new JSONObject(jsonData);
			try {
				rm.code = json.isNull("code")?0:json.getInt("code");
				rm.msg = json.isNull("msg")?"":json.getString("msg");
				String data = json.isNull("data")?"":json.getString("data");

				// A change of tag empties the list so rows from different tabs don't mix, while
				// the same tag keeps appending.
				if(owner.orders == null) {
					owner.orders = new ArrayList<Order>();
				} else {
					if(!owner.lastTag.equals(tag)) {
						owner.orders.clear();
					}
				}

				if(!"".equals(data)) {
					JSONArray jsonArray = new JSONArray(data);
					// Fewer than eight rows marks the last page: 5 rows sets loadedAll, while
					// exactly 8 leaves it false so another page can be asked for.
					if(jsonArray.length()<8){
						owner.loadedAll=true;
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObj = jsonArray.getJSONObject(i);
						Order obj = new Order();
						obj.amount = jsonObj.getString("b");
						obj.create_time = jsonObj.getString("d");
						obj.orderid = jsonObj.getString("z");
						obj.paytype = jsonObj.getString("c");
						owner.orders.add(obj);
					}
				}else {
					owner.loadedAll = true;
				}
				Logger.msg("查询到orders的个\ufffd?:" + owner.orders.size());
			} catch (JSONException e) {
				// A bad row discards all rows parsed so far, yet rm is still returned.
				owner.orders = new ArrayList<Order>();
				e.printStackTrace();
			}

			// Advances even when the rows failed to parse.
			owner.page ++;
		} catch (Exception e) {
			e.printStackTrace();
			rm = null;
		}

		return rm;
	}

	protected void showResult(ResultCode result) {
		owner.lastTag = tag;
		try {
			DialogUtil.dismissDialog();
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onPostExecute(result);
		// 成功则:
		if (result != null && result.code == 1) {
			if(owner.orders.size()==0){
				owner.emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}else{
				owner.emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
			owner.footerText.setText(owner.loadedAll?"数据加载完成":"数据加载中!");
			// The first success for each tab creates its adapter and scroll listener; later
			// successes only notify that adapter of the changed list.
			if(OrderListPanel.TAG_FIRST.equals(tag)) {
				if(owner.adapterFirst == null) {
					owner.adapterFirst = new OrderListAdapter(owner);
					listView.setAdapter(owner.adapterFirst);
					listView.setOnScrollListener(new OrderListScrollListener(owner, tag, listView,owner.footerFirst,owner.adapterFirst));
				}else{
					owner.adapterFirst.notifyDataSetChanged();
				}
			}else if(OrderListPanel.TAG_SECOND.equals(tag)){
				if(owner.adapterSecond == null){
					owner.adapterSecond = new OrderListAdapter(owner);
					listView.setAdapter(owner.adapterSecond);
					listView.setOnScrollListener(new OrderListScrollListener(owner, tag, listView,owner.footerSecond,owner.adapterSecond));
				}else{
					owner.adapterSecond.notifyDataSetChanged();
				}
			}else if(OrderListPanel.TAG_THIRD.equals(tag)){
				if(owner.adapterThird == null){
					owner.adapterThird = new OrderListAdapter(owner);
					listView.setAdapter(owner.adapterThird);
					listView.setOnScrollListener(new OrderListScrollListener(owner, tag, listView,owner.footerThird,owner.adapterThird));
				}else{
					owner.adapterThird.notifyDataSetChanged();
				}
			}
		}
		// Cleared on every outcome, including a null result.
		owner.loading = false;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return queryOrders((String[])params);
	}

	@Override
	protected void onPostExecute(Object o) {
		showResult((ResultCode)o);
	}
}
