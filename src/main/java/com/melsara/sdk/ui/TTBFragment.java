/*
 * Shows a payment screen that pays for an in-game purchase from the user's platform-coin balance.
 * onCreate reads the order details from the hosting activity's intent, and onCreateView fills the
 * layout from them, so those fields must be set before the view is built. refreshTTB fetches the
 * balance in the background, and the pay click compares that balance with the displayed price. The
 * charge result goes to ChargeActivity.paymentListener, and then the activity closes.
 */
package com.melsara.sdk.ui;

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
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.SaveUserInfoManager;
import com.melsara.sdk.view.ChargePanel;

import org.json.JSONException;
import org.json.JSONObject;

public class TTBFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Order details copied from the launching intent in onCreate; any of them can be null if the
     * extra was absent, and they are passed unchanged to the charge request.
     */
    String roleid, serverid, productname, productdesc, fcallbackurl, attach;
    private TextView tv_yuan, tv_gold_count,tv_refresh;
    TextView tv_ttb_count;
    double charge_money;
    /**
     * Last known coin balance; it stays 0 until a refresh succeeds and keeps its old value when
     * the server reply cannot be parsed.
     */
    int ttb = 0;
    /**
     * Discount factor from the intent, where 1 means no discount; multiplied by 10 for display and
     * price calculation.
     */
    double discount = 1;
    /**
     * 防刷的变量
     */
    long lasttime;
    /**
     * Number of refresh attempts inside the current 3-second window; the warning toast is shown
     * only while this is 1.
     */
    int count = 1;
    private LinearLayout lldicount;
    private TextView tv_discount_money;

    /**
     * Converts a decimal balance string to an int by truncation, for example "12.75" gives 12 and
     * "0.00" gives 0. A non-numeric string throws NumberFormatException, and a null string throws
     * NullPointerException.
     */
    final int parseInt(String data) {
        int money = 0;
        if (data.equals("0.00")) {
            money = 0;
        } else {
            Double value = Double.parseDouble(data);
            money = (int) (double) value;
        }
        return money;
    }

    private void refreshTTB() {
        // lasttime starts at 0, so the first call always goes through. Later calls within 3000 ms
        // of the last completed refresh are dropped, with the toast shown only once per burst.
        if (System
                .currentTimeMillis() - lasttime <= 3000) {
            if (count == 1) {
                Toast.makeText(
                        ctx,
                        "您点击频率太快，请休息几秒钟", Toast.LENGTH_SHORT)
                        .show();
            }
            count++;

        } else {
            new AsyncTask<Void, Void, ResultCode>() {
                @Override
                protected ResultCode doInBackground(Void... params) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("z", WancmsSDKAppService.appId);
                        obj.put("b", WancmsSDKAppService.userInfo.username);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return GetDataImpl.getInstance(ctx).refreshTTB(obj.toString
                            ());
                }

                @Override
                protected void onPostExecute(ResultCode resultCode) {
                    if (resultCode != null) {
                        // Only code 1 updates the balance; any other code leaves ttb unchanged but
                        // still redraws it and reopens the throttle window.
                        if (resultCode.code == 1) {
                            try {
                                ttb = parseInt(resultCode.data);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        tv_ttb_count.setText(String.valueOf(ttb));
                        // The throttle timestamp is set only when a non-null result arrives, so a
                        // failed or null response does not block the next click.
                        lasttime = System
                                .currentTimeMillis();
                        count = 1;

                    }
                }
            }.execute();
        }
    }

    @Override
    public void onClick(View v) {
        if (tv_pay != null && v.getId() == tv_pay.getId()) {
            // The price comes from the on-screen text set in onCreateView. If it is larger than
            // the balance, the user gets a toast and no request is sent.
            charge_money = Double.parseDouble(tv_price_count.getText().toString());
            if(charge_money>ttb){
                Toast.makeText(ctx, "貌似游币不够！快去充值吧，骚年",Toast.LENGTH_SHORT).show();
                return;
            }
            DialogUtil.showDialog(getActivity(), "正在充值中...");
            new AsyncTask<Void, Void, ResultCode>() {
                @Override
                protected ResultCode doInBackground(Void... params) {
                    // The saved "imei" value from SaveUserInfoManager is preferred, and the
                    // device's own IMEI is used only when the saved value is the empty string.
                    return GetDataImpl.getInstance(getActivity()).chargeTTB
                            ("ptb", charge_money, discount, cost_price,
                                    SaveUserInfoManager.getInstance(ctx).get("imei").equals("") ? WancmsSDKAppService.deviceInfo.imei : SaveUserInfoManager.getInstance(ctx).get("imei"),
                                    WancmsSDKAppService.appId,
                                    WancmsSDKAppService.agentId,
                                    WancmsSDKAppService.userInfo.username,
                                    WancmsSDKAppService.userInfo.trumpetusername,
                                    roleid, serverid,
                                    WancmsSDKAppService.gameId, productname,
                                    productdesc, attach, fcallbackurl);
                }

                @Override
                protected void onPostExecute(ResultCode resultCode) {

                    try {
                        DialogUtil.dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    PaymentCallbackInfo info;
                    // A code of 1 counts as success. Any other code is reported as error -1 with
                    // the server's message and the attempted amount.
                    if (resultCode.code == 1) {
                        ChargePanel.paid = true;
                        info = new PaymentCallbackInfo();
                        info.money = charge_money;
                        info.msg = "游币充值成功";
                        ChargeActivity.paymentListener.paymentSuccess(info);
                    } else {
                        ChargePanel.paid = false;
                        PaymentErrorMsg err = new PaymentErrorMsg();
                        err.code = -1;
                        err.msg = resultCode.msg;
                        err.money = charge_money;
                        ChargeActivity.paymentListener.paymentError(err);
                    }

                    super.onPostExecute(resultCode);
                    // The hosting activity is closed after the listener is notified, whether the
                    // charge succeeded or failed.
                    getActivity().finish();
                }
            }.execute();
        }
        if (tv_refresh != null && v.getId() == tv_refresh.getId()) {
            refreshTTB();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The application context is kept rather than the activity, and it is used for resource
        // lookups and toasts.
        ctx = getActivity().getApplicationContext();
        Intent intent = getActivity().getIntent();
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        discount = intent.getDoubleExtra("discount", 1);
        cost_price = intent.getDoubleExtra("money", 0.0);
        // Price shown is cost times discount times 10, rounded; for example money 6.0 with
        // discount 0.8 gives 6.0 × 0.8 × 10 = 48.
        charge_money = Math.round(Double.valueOf(cost_price*discount*10));
        productname = intent.getStringExtra("productname");
        productdesc = intent.getStringExtra("productdesc");
        fcallbackurl = intent.getStringExtra("fcallbackurl");
        attach = intent.getStringExtra("attach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(
                MResource.getIdByName(getActivity(), "layout",
                        "ttw_alipay_pay"), null);
        tv_yuan = (TextView) contentView.findViewById(MResource
                .getIdByName(ctx, "id", "tv_yuan"));
        tv_price_count = (TextView) contentView.findViewById(MResource
                .getIdByName(ctx, "id", "tv_price_count"));

        tv_pay = (TextView) contentView.findViewById(MResource
                .getIdByName(ctx, "id", "tv_pay"));

        tv_gold_count = (TextView) contentView.findViewById(MResource
                .getIdByName(ctx, "id", "tv_gold_count"));

        tv_count_number = (TextView) contentView.findViewById(MResource
                .getIdByName(ctx, "id", "tv_count_number"));

        tv_refresh = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_refresh"));
        tv_ttb_count = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_ttb_count"));
        tv_discount_money = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_discount_money"));
        // The discount row is hidden only when discount × 10 is exactly 10.0, that is, the default
        // factor of 1.
        if(discount*10== 10.0) {
            lldicount = (LinearLayout) contentView.findViewById(MResource.getIdByName(ctx, "id", "ll_discount"));
            lldicount.setVisibility(View.GONE);
        }

        tv_ttb_count.setText(""+ttb);
        // Shows the discount in tenths, so a factor of 0.8 is displayed as "8.0" followed by the
        // suffix.
        tv_discount_money.setText(""+String.valueOf(discount*10) + "折");
        tv_price_count.setText(String.valueOf(charge_money));

        tv_yuan.setText("平台币");
        tv_gold_count.setText(productname);
        tv_count_number.setText(WancmsSDKAppService.userInfo.username);

        tv_pay.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);

        // Starts the first balance fetch as soon as the view exists; the balance label shows 0
        // until it completes.
        refreshTTB();

        return contentView;
    }

}
