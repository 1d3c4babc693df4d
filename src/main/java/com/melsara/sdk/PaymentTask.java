/*
 * Fetches the payment discount on a background thread, then on the UI thread builds the Intent
 * that opens ChargeActivity with the order fields. doInBackground only delegates to fetchDiscount,
 * and onPostExecute only delegates to startChargeActivity, so the discount is known before the
 * screen opens. The result is written into the shared manager's discount and pay_int fields. The
 * listener is handed over through ChargeActivity's static field rather than the Intent.
 */
package com.melsara.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.melsara.sdk.domain.OnPaymentListener;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.ui.ChargeActivity;
import com.melsara.sdk.util.GetDataImpl;

	/**
	 * 
	 * 查询折扣后打开充值界面
	 * 
	 */
	class PaymentTask extends AsyncTask<Void, Void, ResultCode> {
		final Context context;
		final String money;
		final OnPaymentListener listener;
		final WancmsSDKManager manager;
		final String roleId;
		final String serverId;
		final String productName;
		final String productDesc;
		final String attach;
		
		PaymentTask(WancmsSDKManager manager, Context context, String money,
				OnPaymentListener listener,String roleId,String serverId,String productName,String productDesc, String attach) {
			this.manager = manager;
			this.context = context;
			this.money = money;
			this.listener = listener;
			this.roleId = roleId;
			this.serverId = serverId;
			this.productName = productName;
			this.productDesc = productDesc;
			this.attach = attach;
		}

		protected ResultCode fetchDiscount(Void[] voids) {
			return GetDataImpl.getInstance(context).payDiscount();
		};

		protected void startChargeActivity(ResultCode result) {
			// A null result falls back to 1.0, meaning no reduction; otherwise the returned
			// discount is stored on the manager, where it stays until the next payment.
			if (result == null) {
				manager.discount = 1.0D;
			} else {
				manager.discount = result.discount;
			}
			Log.e("WancmsSDKManager", "dicount = " + manager.discount);
			// For tasks created by showPay, money has already matched a numeric pattern, so for
			// example "6.5" parses to 6.5 and ".5" parses to 0.5.
			double dmoney=Double.parseDouble(money);
			manager.pay_int = new Intent(context, ChargeActivity.class);
			// An Intent cannot carry a listener object, so it goes through a static field; the
			// last task to reach this line sets it.
			ChargeActivity.paymentListener = listener;
			manager.pay_int.putExtra("discount", manager.discount);
			
			manager.pay_int.putExtra("roleid", roleId);
			manager.pay_int.putExtra("money", dmoney);
			manager.pay_int.putExtra("serverid", serverId);
			manager.pay_int.putExtra("productname", productName);
			manager.pay_int.putExtra("productdesc", productDesc);
		
			manager.pay_int.putExtra("fcallbackurl", "");
			manager.pay_int.putExtra("attach", attach);
			
			// NEW_TASK lets startActivity work when context is not an Activity, such as an
			// application context.
			manager.pay_int.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(manager.pay_int);
		}

		@Override
		protected ResultCode doInBackground(Void... args) {
			return fetchDiscount(args);
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			startChargeActivity(result);
		}
	}
