/*
 * Shows the order's pay page in a WebView with JavaScript enabled. http and https links stay in
 * the view, and any other scheme goes to whichever app handles it. Both the back key and tv_back
 * go through onBackPressed. It fetches the first page of the player's order records in the
 * background and sets ChargePanel.paid when a record matches this order id. It then reports to
 * ChargeActivity.paymentListener, sets result 600 and finishes.
 */
package com.melsara.sdk.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.PaymentCallbackInfo;
import com.melsara.sdk.domain.PaymentErrorMsg;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.view.ChargePanel;
import com.melsara.sdk.view.OrderListPanel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Web pay page of an order: loads the url extra, hands app links (weixin://, alipays://...) to
 * their apps, reports the order's outcome and answers 600 when closed.
 */
public class WechatH5WebPayActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getIdByName(this, "layout", "wancms_activity_wechatpay"));
        findViewById(MResource.getIdByName(this, "id", "tv_back")).setOnClickListener(this);
        WebView webView = (WebView) findViewById(MResource.getIdByName(this, "id", "mainwebview"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web pages itself. Returning true marks the
                // link as handled here, whether or not an app was found for it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    // When no app handles the scheme, startActivity throws
                    // ActivityNotFoundException; the page stays as it is and a toast is shown.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(WechatH5WebPayActivity.this, "未安装支付所需的应用", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * The page does not tell whether the order was paid: on close the order is looked up among the
     * player's paid records, and the outcome is reported.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only through the finish call
        // after the lookup completes.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return GetDataImpl.getInstance(WechatH5WebPayActivity.this).searchOrderByUsername(
                        WancmsSDKAppService.userInfo.username, OrderListPanel.TAG_FIRST, WancmsSDKAppService.appId, 1);
            }

            @Override
            protected void onPostExecute(String records) {
                String orderid = getIntent().getStringExtra("orderid");
                double money = getIntent().getDoubleExtra("money", 0);
                // paid is reset before the scan, so a null or malformed answer, a missing data
                // array or an empty list leaves it false and the order is reported unpaid.
                // ChargeActivity.finish reads the same flag.
                ChargePanel.paid = false;
                try {
                    JSONArray data = new JSONObject(records).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // The |= keeps paid true once any record's z value equals the order id.
                        // getString throws on a record without z, which ends the scan with paid as
                        // it stood at that point.
                        ChargePanel.paid |= data.getJSONObject(i).getString("z").equals(orderid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ChargePanel.paid) {
                    PaymentCallbackInfo info = new PaymentCallbackInfo();
                    info.money = money;
                    info.msg = "支付成功";
                    ChargeActivity.paymentListener.paymentSuccess(info);
                } else {
                    PaymentErrorMsg err = new PaymentErrorMsg();
                    err.code = -1;
                    err.msg = "订单未支付";
                    err.money = money;
                    ChargeActivity.paymentListener.paymentError(err);
                }
                // WebPayFragment does not check this result code; its request code alone is enough
                // to finish the charge screen.
                setResult(600);
                finish();
            }
        }.execute();
    }
}
