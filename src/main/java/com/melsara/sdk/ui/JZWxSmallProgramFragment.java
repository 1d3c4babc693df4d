/*
 * Shows a payment summary and drives the pay flow in three steps. The pay button runs PayTask,
 * which creates the order on the server. On success PayTask calls getJzToken with a token URL, and
 * JzTokenTask opens the returned pay page with request code 600. Amount, product and role data
 * come from the host activity's intent in onCreate, and those tasks read them later through this
 * fragment's package-visible fields. When the pay page answers 600, the hosting activity is
 * closed.
 */
package com.melsara.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.Logger;
import com.melsara.sdk.util.MResource;

import java.util.Random;

import org.json.JSONObject;

public class JZWxSmallProgramFragment extends BaseFragment implements View.OnClickListener {
    private static final int RQF_PAY = 1000;
    private static final String TAG = "ZifubaoFragment";

    private TextView tv_desc;
    private TextView tv_gold_count;
    private JSONObject payDate;
    Double charge_money;
    private RelativeLayout ll_acount_surplus;
    double discount = 1.00;
    String productname, productdesc, orderid, attach;
    String serverid, roleid;
    private String fcallbackurl;

    public JZWxSmallProgramFragment() {

    }

    /**
     * Builds an order number from the current millisecond time followed by four random digits.
     * nextInt(9999) gives 0 to 9998, modulo 9000 gives 0 to 8999, and +1000 shifts it into 1000 to
     * 9999, so the suffix always has four digits. For example, a draw of 9500 gives 500 and then
     * 1500.
     */
    final String getOutTradeNo() {
        long c_time = System.currentTimeMillis();
        Random r = new Random();
        int rand = Math.abs(r.nextInt(9999) % (9999 - 1000 + 1) + 1000);
        return c_time + "" + rand;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code being 600 closes the whole host activity, not just this fragment.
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
        ctx = getActivity().getApplicationContext();
        Intent intent = getActivity().getIntent();
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        // Missing money or discount extras default to 1.00, so with no discount charge_money
        // equals cost_price. Example: money 20.0 and discount 0.5 give 10.0.
        cost_price = intent.getDoubleExtra("money", 1.00);
        productname = intent.getStringExtra("productname");
        productdesc = intent.getStringExtra("productdesc");
        fcallbackurl = intent.getStringExtra("fcallbackurl");
        attach = intent.getStringExtra("attach");
        discount = intent.getDoubleExtra("discount", 1.00);
        charge_money = cost_price * discount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "ttw_alipay_pay"), null);
        tv_price_count = contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_price_count"));
        tv_pay = contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_pay"));
        tv_desc = contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_desc"));
        tv_gold_count = contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_gold_count"));
        tv_count_number = contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_count_number"));
        ll_acount_surplus = contentView.findViewById(MResource.getIdByName(ctx, "id", "ll_acount_surplus"));
        ll_acount_surplus.setVisibility(View.GONE);
        tv_price_count.setText(String.valueOf(charge_money));
        tv_gold_count.setText(productname);
        // WancmsSDKAppService.userInfo must already be set when this view is built.
        tv_count_number.setText(WancmsSDKAppService.userInfo.username);
        tv_pay.setOnClickListener(this);
        return contentView;

    }

    public void pay() {
        DialogUtil.showDialog(getActivity(), "正在努力的加载...");
        PayTask payTask = new PayTask(this);
        payTask.execute();
    }

    public void getJzToken(String jzTokenUrl) {
        JzTokenTask jzTokenTask = new JzTokenTask(this, jzTokenUrl);
        jzTokenTask.execute();
    }

}
