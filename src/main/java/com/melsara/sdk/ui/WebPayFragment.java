/*
 * Base for channel pay pages that answer an order with a web pay page. onCreate reads the order
 * from the hosting charge screen's intent and works out the discounted amount, and onCreateView
 * shows it. A tap on pay makes a new order number and calls the subclass's order on a background
 * thread. A code 1 result opens WechatH5WebPayActivity with the returned page, and its return
 * under request code 600 finishes the hosting screen.
 */
package com.melsara.sdk.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;

import java.util.Random;

/**
 * Pay page of a channel that answers an order with a pay page: shows the order from the charge
 * screen's extras, asks the backend route of its channel for the page and opens it in
 * WechatH5WebPayActivity, which reports the outcome.
 */
abstract class WebPayFragment extends BaseFragment implements View.OnClickListener {

    /**
     * All of these come from the charge screen's extras in onCreate except orderid, which is set
     * on each pay tap before order() reads it.
     */
    String roleid, serverid, productname, productdesc, fcallbackurl, attach, orderid;
    double discount, charge_money;

    /**
     * Creates the order on the channel's route; code 1 carries the pay page in data.
     */
    abstract ResultCode order(GetDataImpl api);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives the activity; it is used here for resource lookups and
        // toasts.
        ctx = getActivity().getApplicationContext();
        Intent intent = getActivity().getIntent();
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        // A missing money or discount extra defaults to 1, which means a price of 1 at no
        // discount.
        cost_price = intent.getDoubleExtra("money", 1);
        productname = intent.getStringExtra("productname");
        productdesc = intent.getStringExtra("productdesc");
        fcallbackurl = intent.getStringExtra("fcallbackurl");
        attach = intent.getStringExtra("attach");
        discount = intent.getDoubleExtra("discount", 1);
        // Rounded to two decimals: 9.99 x 0.8 gives 7.99.
        charge_money = Math.round(cost_price * discount * 100) / 100.0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(MResource.getIdByName(ctx, "layout", "ttw_alipay_pay"), null);
        tv_price_count = (TextView) find("tv_price_count");
        tv_pay = (TextView) find("tv_pay");
        tv_count_number = (TextView) find("tv_count_number");
        find("ll_acount_surplus").setVisibility(View.GONE);
        tv_price_count.setText(String.valueOf(charge_money));
        ((TextView) find("tv_gold_count")).setText(productname);
        tv_count_number.setText(WancmsSDKAppService.userInfo.username);
        // A discount of 1 means full price, so the discount row is hidden. A discount of 0.8 is
        // shown below as 8.0折.
        if (discount * 10 == 10) {
            find("ll_discount").setVisibility(View.GONE);
        }
        ((TextView) find("tv_discount_money")).setText(discount * 10 + "折");
        tv_pay.setOnClickListener(this);
        return contentView;
    }

    private View find(String id) {
        return contentView.findViewById(MResource.getIdByName(ctx, "id", id));
    }

    @Override
    public void onClick(View v) {
        // The loading dialog is dismissed in onPostExecute on both outcomes.
        DialogUtil.showDialog(getActivity(), "正在努力的加载...");
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                // A new order number on every tap: the time in millis and four random digits.
                orderid = System.currentTimeMillis() + "" + (new Random().nextInt(9000) + 1000);
                // order runs on the background thread, so subclasses may make network calls in it
                // but must not touch views.
                return order(GetDataImpl.getInstance(ctx));
            }

            @Override
            protected void onPostExecute(ResultCode resultCode) {
                DialogUtil.dismissDialog();
                // A null result or any code other than 1 shows the server's message, or a fixed
                // retry message when there is none.
                if (resultCode != null && resultCode.code == 1) {
                    Intent intent = new Intent(getActivity(), WechatH5WebPayActivity.class);
                    intent.putExtra("url", resultCode.data);
                    intent.putExtra("roleid", roleid);
                    intent.putExtra("orderid", orderid);
                    // The discounted amount, not cost_price, is the money the pay page reports to
                    // the payment listener.
                    intent.putExtra("money", charge_money);
                    startActivityForResult(intent, 600);
                } else {
                    Toast.makeText(ctx, resultCode == null || TextUtils.isEmpty(resultCode.msg)
                            ? "服务端异常请稍后重试！" : resultCode.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 is acted on, and its result code is not checked, so any return
        // from the pay page closes the charge screen.
        if (requestCode == 600) {
            getActivity().finish();
        }
    }
}
