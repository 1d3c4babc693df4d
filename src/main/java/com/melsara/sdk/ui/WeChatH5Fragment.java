/*
 * Shows a payment confirmation for a purchase described by the host activity's intent and starts
 * an H5 WeChat payment when the pay button is tapped. onCreate reads the role, server, price,
 * discount and product extras and computes the amount to charge, and onCreateView fills the labels
 * from those values. pay() shows a loading dialog and runs WeChatH5PayTask, which creates an order
 * number and requests a payment page address from GetDataImpl. On success it opens
 * WechatH5WebPayActivity with request code 600, and onActivityResult closes the host activity when
 * that page returns.
 */
package com.melsara.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.Logger;
import com.melsara.sdk.util.MResource;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class WeChatH5Fragment extends BaseFragment implements
		View.OnClickListener {

	private static final int RQF_PAY = 1000;
	private static final String TAG = "WeChatH5Fragment";

	private TextView tv_desc;

	private TextView tv_gold_count;

	private RelativeLayout ll_acount_surplus;

	private LinearLayout lldicount;

	/**
	 * Price multiplier, where 1 means no discount; 0.8 is displayed as "8.0折".
	 */
	double discount = 1;

	private TextView tv_discount_money;

	String roleid;
	String serverid;
	String productname;
	String productdesc;

	String attach;
	String orderid;

	private Activity mcActivity;

	private String fcallbackurl;

	/**
	 * Amount actually charged: cost_price × discount, rounded to two decimals in onCreate.
	 */
	double charge_money;

	/**
	 * The order number is the current time in milliseconds followed by a four-digit number.
	 * nextInt(9999) gives 0–9998, and modulo 9000 plus 1000 keeps the result in 1000–9999. For
	 * example, 123456789012 ms and 4321 give "1234567890124321".
	 */
	final String getOutTradeNo() {
		System.currentTimeMillis();
		Random random = new Random();
		int randomNum = random.nextInt(9999) % (9999 - 1000 + 1) + 1000;
		return "" + System.currentTimeMillis() + randomNum;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This matches the pay page started with request code 600 whatever its result, and also
		// any result code 600. In both cases the whole host activity is finished, not just this
		// fragment.
		if (requestCode == 600 || resultCode == 600) {
			getActivity().finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == tv_pay.getId()) {
			Logger.msg("确定支付");
			pay();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ctx is the application context, not the activity. It is used for resource ids,
		// GetDataImpl and the toasts.
		ctx = getActivity().getApplicationContext();
		Intent intent = getActivity().getIntent();
		roleid = intent.getStringExtra("roleid");
		serverid = intent.getStringExtra("serverid");
		// Missing money and discount extras both default to 1.
		cost_price = intent.getDoubleExtra("money", 1);
		productname = intent.getStringExtra("productname");
		productdesc = intent.getStringExtra("productdesc");
		fcallbackurl = intent.getStringExtra("fcallbackurl");
		attach = intent.getStringExtra("attach");
		discount = intent.getDoubleExtra("discount", 1);
		// Rounded to two decimals through "#.00" with '.' as the separator in any locale. Example:
		// 9.99 × 0.8 = 7.992, formatted as "7.99".
		charge_money = cost_price * discount;
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		// A value under 1 is formatted without a leading zero, e.g. 0.5 becomes ".50", which
		// Double.valueOf still reads as 0.5.
		charge_money = Double.valueOf(df.format(charge_money));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(MResource.getIdByName(getActivity(),
				"layout", "ttw_alipay_pay"), null);

		tv_price_count = (TextView) contentView.findViewById(MResource
				.getIdByName(ctx, "id", "tv_price_count"));

		tv_pay = (TextView) contentView.findViewById(MResource.getIdByName(ctx,
				"id", "tv_pay"));

		tv_desc = (TextView) contentView.findViewById(MResource.getIdByName(
				ctx, "id", "tv_desc"));

		tv_gold_count = (TextView) contentView.findViewById(MResource
				.getIdByName(ctx, "id", "tv_gold_count"));

		tv_count_number = (TextView) contentView.findViewById(MResource
				.getIdByName(ctx, "id", "tv_count_number"));

		ll_acount_surplus = (RelativeLayout) contentView.findViewById(MResource
				.getIdByName(ctx, "id", "ll_acount_surplus"));

		ll_acount_surplus.setVisibility(View.GONE);

		tv_price_count.setText(String.valueOf(charge_money));

		tv_gold_count.setText(productname);

		tv_count_number.setText(WancmsSDKAppService.userInfo.username);

		tv_pay.setOnClickListener(this);

		tv_discount_money = (TextView) contentView.findViewById(MResource
				.getIdByName(ctx, "id", "tv_discount_money"));

		// The discount row is hidden when discount × 10 equals exactly 10, i.e. a discount of 1.
		// The label below is filled either way, for example "10.0折" on the hidden row.
		if ((discount * 10) == 10) {
			lldicount = (LinearLayout) contentView.findViewById(MResource
					.getIdByName(ctx, "id", "ll_discount"));
			lldicount.setVisibility(View.GONE);
		}
		tv_discount_money.setText(String.valueOf((discount * 10)) + "折");

		return contentView;
	}

	public void pay() {

		// The dialog is dismissed in WeChatH5PayTask.onPostExecute, which runs on both success and
		// failure.
		DialogUtil.showDialog(getActivity(), "正在努力的加载...");

		new WeChatH5PayTask(this).execute();

	}

	private static class WeChatH5PayTask
			extends AsyncTask<Void, Void, ResultCode> {
		final WeChatH5Fragment fragment;

		WeChatH5PayTask(final WeChatH5Fragment fragment) {
			super();
			this.fragment = fragment;
		}

		protected ResultCode doInBackground(final Void... params) {
			// orderid is stored on the fragment before the request is sent, because onPostExecute
			// reads it again to pass to the pay page.
			fragment.orderid = fragment.getOutTradeNo();
			ResultCode resultCode = null;
			// Any exception from the request leaves resultCode null, which onPostExecute reports
			// with a default message. discount and cost_price are sent as strings, e.g. 0.8 as
			// "0.8".
			try {
				resultCode = GetDataImpl.getInstance(fragment.ctx).WxH5Pay("wx", fragment.charge_money, WancmsSDKAppService.userInfo.username, fragment.roleid, fragment.serverid, WancmsSDKAppService.gameId, fragment.orderid, WancmsSDKAppService.deviceInfo.imei, WancmsSDKAppService.appId, WancmsSDKAppService.agentId, fragment.productname, fragment.discount + "", fragment.productdesc, fragment.attach, fragment.cost_price + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return resultCode;
		}

		protected void onPostExecute(final ResultCode resultCode) {
			super.onPostExecute(resultCode);
			try {
				DialogUtil.dismissDialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// On success, data holds the payment page address. Request code 600 is what
			// onActivityResult checks to close the host activity afterwards.
			if (resultCode != null && resultCode.code == 1) {
				final Intent intent = new Intent(fragment.getActivity(), WechatH5WebPayActivity.class);
				intent.putExtra("url", resultCode.data);
				intent.putExtra("roleid", fragment.roleid);
				intent.putExtra("orderid", fragment.orderid);
				intent.putExtra("money", fragment.charge_money);
				fragment.startActivityForResult(intent, 600);
			} else {
				String msg;
				// A null result or an empty msg falls back to a fixed server-error text.
				if (resultCode == null || TextUtils.isEmpty(resultCode.msg)) {
					msg = "服务端异常请稍后重试！";
				} else {
					msg = resultCode.msg;
				}
				Toast.makeText(fragment.ctx, msg, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
