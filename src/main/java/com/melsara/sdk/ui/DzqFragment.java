/*
 * Pays for an order from the user's voucher balance. onCreate reads the order parameters from the
 * hosting activity's intent, and onCreateView fills the payment layout and calls refresh to load
 * the current balance. Tapping refresh calls refreshDZQ, which allows at most one request per
 * three seconds. Tapping pay checks the amount against the balance and sends the charge request.
 * It then reports the result through ChargeActivity.paymentListener, starts WancmsSDKAppService
 * and finishes the activity. The static WancmsSDKAppService.balance is read and written by both
 * refresh paths and shown in tv_ttb_count.
 */
package com.melsara.sdk.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.PaymentCallbackInfo;
import com.melsara.sdk.domain.PaymentErrorMsg;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.Logger;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.SaveUserInfoManager;
import com.melsara.sdk.view.ChargePanel;

import org.json.JSONException;
import org.json.JSONObject;

public class DzqFragment extends BaseFragment implements View.OnClickListener {
    String serverid;
    String roleid;
    /**
     * Rounded in onCreate, then parsed again from the displayed price text when pay is tapped.
     */
    double charge_money;// 充值金额
    String productname;
    String productdesc;
    String fcallbackurl;
    String attach;
    private TextView tv_refresh;
    private TextView tv_gold_count;//游币名称
    private TextView tv_yuan;//单位元

    private LinearLayout lldicount;

    TextView tv_ttb_count;

    /**
     * Starts at 0, so the first refresh tap always passes the three-second check.
     */
    long lasttime;// 上次刷新时间
    /**
     * Counts taps blocked by the time check, so the warning toast appears only for the first one.
     */
    int count = 1;

    private Dialog dialog;
    private TextView tv_surplus;

    /**
     * 刷新代金券显示
     */
    private void refresh() {
        // Sends the same request as refreshDZQ, but with no rate limit and no toast; it runs once
        // per view creation.
        new AsyncTask<Void, Void, ResultCode>() {

            @Override
            protected ResultCode doInBackground(Void... params) {

                JSONObject jsonObject = new JSONObject();
                try {
                    // The keys z, c and b carry the app id, game id and username, in the form
                    // refreshDjq receives them.
                    jsonObject.put("z", WancmsSDKAppService.appId);
                    jsonObject.put("c", WancmsSDKAppService.gameId);
                    jsonObject.put("b", WancmsSDKAppService.userInfo.username);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return GetDataImpl.getInstance(ctx)
                        .refreshDjq(jsonObject.toString());
            }

            @Override
            protected void onPostExecute(ResultCode result) {
                // A null answer leaves both the balance and its label untouched.
                if (result != null) {
                    if (result.code == 1) {// 成功
                        try {
                            // A parse failure is only logged, and the previous balance is still
                            // shown.
                            WancmsSDKAppService.balance = parseInt(result.data);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (result.code == -2) {
                        WancmsSDKAppService.balance = 0;
                    }
                    tv_ttb_count.setText(String.valueOf(WancmsSDKAppService.balance));
                }
            }

        }.execute();
    }

    /**
     * Truncates the amount toward zero: "0.00" gives 0 directly, and "99.90" parses to 99.9 and
     * gives 99. A null data raises NullPointerException, which the callers catch as Exception.
     */
    final int parseInt(String data) {
        if (data.equals("0.00")) {
            return 0;
        } else {
            double v = Double.parseDouble(data);
            return (int) v;
        }
    }

    private void refreshDZQ() {
        // For example, with lasttime at 10000 ms, a tap at 12500 is blocked (2500 ms) and one at
        // 13001 is sent.
        if (System.currentTimeMillis() - lasttime > 3000) {
            new AsyncTask<Void, Void, ResultCode>() {

                @Override
                protected ResultCode doInBackground(Void... params) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("z", WancmsSDKAppService.appId);
                        jsonObject.put("c", WancmsSDKAppService.gameId);
                        jsonObject.put("b", WancmsSDKAppService.userInfo.username);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return GetDataImpl.getInstance(ctx)
                            .refreshDjq(jsonObject.toString());
                }

                @Override
                protected void onPostExecute(ResultCode result) {
                    if (result != null) {
                        if (result.code == 1) {// 成功
                            try {
                                WancmsSDKAppService.balance = parseInt(result.data);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (result.code == -2) {
                            WancmsSDKAppService.balance = 0;
                        }
                        Toast.makeText(ctx, result.msg == null ? "代金券刷新失败" : result.msg, Toast.LENGTH_SHORT)
                                .show();
                        tv_ttb_count.setText(String.valueOf(WancmsSDKAppService.balance));
                        // The window restarts only when an answer arrives, and count is reset so
                        // the next blocked tap warns again.
                        lasttime = System.currentTimeMillis();
                        count = 1;
                    }
                }

            }.execute();
        } else {
            // Later blocked taps only raise count without another toast, until a successful answer
            // resets it.
            if (count == 1)
                Toast.makeText(ctx, "您点击频率太快，请休息几秒钟", Toast.LENGTH_SHORT).show();
            count++;
        }
    }

    /**
     * 读取充值参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context is used for requests, toasts and the service start.
        ctx = getActivity().getApplicationContext();
        Intent intent = getActivity().getIntent();

        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        // Math.round keeps whole amounts: 12.5 becomes 13.0, and a missing extra gives 1.0.
        charge_money = Math.round(intent.getDoubleExtra("money", 1));
        Logger.msg("DZQ charge_money" + charge_money);
        productname = intent.getStringExtra("productname");
        productdesc = intent.getStringExtra("productdesc");
        fcallbackurl = intent.getStringExtra("fcallbackurl");
        attach = intent.getStringExtra("attach");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView = inflater.inflate(
                MResource.getIdByName(getActivity(), "layout", "ttw_alipay_pay"), null);

        tv_yuan = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_yuan"));
        tv_price_count = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id",
                "tv_price_count"));
        tv_pay = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_pay"));
        tv_gold_count = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id",
                "tv_gold_count"));
        tv_count_number = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id",
                "tv_count_number"));

        tv_refresh = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id",
                "tv_refresh"));

        tv_ttb_count = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id",
                "tv_ttb_count"));

        lldicount = contentView.findViewById(MResource.getIdByName(ctx, "id",
                "ll_discount"));

        // The discount row is hidden on this page.
        lldicount.setVisibility(View.GONE);

        // Shows the cached balance until refresh returns.
        tv_ttb_count.setText(""+WancmsSDKAppService.balance);//游币余额

        // Displays the rounded amount, for example "13.0", which onClick parses back.
        tv_price_count.setText(String.valueOf(charge_money));

        tv_yuan.setText("代金券");
        tv_gold_count.setText(productname);
        tv_count_number.setText(WancmsSDKAppService.userInfo.username);
        tv_pay.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);

        // Sends the balance request as soon as the view is built.
        refresh();

        tv_surplus = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id",
                "tv_surplus"));
        tv_surplus.setText("代金券余额");
        return contentView;
    }

    @Override
    public void onClick(View v) {

        // 代金券支付
        if (tv_pay != null && v.getId() == tv_pay.getId()) {
            // For example, a price of "13.0" against a balance of 12 shows the toast and stops
            // before any request.
            charge_money = Double.parseDouble(tv_price_count.getText().toString());
            //     油币不够，不能支付
            if (charge_money > WancmsSDKAppService.balance) {
                Toast.makeText(ctx, "貌似游币不够！快去充值吧，骚年", Toast.LENGTH_SHORT).show();
                return;
            }
            // The progress dialog is dismissed in onPostExecute, whatever the outcome.
            DialogUtil.showDialog(getActivity(), "正在充值中...");

            new AsyncTask<Void, Void, ResultCode>() {
                @Override
                protected ResultCode doInBackground(Void... params) {

                    // Uses the imei saved in SaveUserInfoManager unless it is the empty string, in
                    // which case the device info imei is sent.
                    return GetDataImpl.getInstance(ctx).chargeDZQ("djq", charge_money,
                            SaveUserInfoManager.getInstance(ctx).get("imei")
                                    .equals("") ? WancmsSDKAppService.deviceInfo.imei
                                    : SaveUserInfoManager.getInstance(ctx)
                                    .get("imei"),
                            WancmsSDKAppService.appId,
                            WancmsSDKAppService.agentId, WancmsSDKAppService.userInfo.username,
                            WancmsSDKAppService.userInfo.trumpetusername,
                            roleid, serverid,
                            WancmsSDKAppService.gameId, productname, productdesc, attach, fcallbackurl);
                }

                @Override
                protected void onPostExecute(ResultCode resultCode) {
                    try {
                        DialogUtil.dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both branches report to the static listener in ChargeActivity, which must be
                    // set before this page is opened; no answer at all counts as a failure.
                    if (resultCode != null && resultCode.code == 1) {

                        // ChargePanel.paid records the outcome for other code to read.
                        ChargePanel.paid = true;
                        PaymentCallbackInfo info = new PaymentCallbackInfo();
                        info.money = charge_money;
                        info.msg = "游币充值成功";
                        ChargeActivity.paymentListener.paymentSuccess(info);

                    } else {
                        ChargePanel.paid = false;
                        PaymentErrorMsg info = new PaymentErrorMsg();
                        info.code = -1;
                        info.msg = "充值失败";
                        info.money = charge_money;
                        ChargeActivity.paymentListener.paymentError(info);
                    }
                    super.onPostExecute(resultCode);

                    // Starts WancmsSDKAppService with the login_success extra after every payment
                    // attempt, whether it succeeded or failed.
                    Intent intent = new Intent(ctx, WancmsSDKAppService.class);
                    intent.putExtra("login_success", "login_success");
                    ctx.startService(intent);

                    // Shows the cached static balance; this path does not request a new one.
                    tv_ttb_count.setText(""+WancmsSDKAppService.balance);
                    // Closes the charge screen after either outcome, unless the fragment has
                    // already been detached from it.
                    if (getActivity() != null) getActivity().finish();

                }
            }.execute();


        }

        // Checked separately from the pay branch; each click matches at most one id.
        if (tv_refresh != null && v.getId() == tv_refresh.getId()) {
            refreshDZQ();
        }

    }
}
