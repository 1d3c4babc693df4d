package com.melsara.sdk.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melsara.sdk.domain.PaymentErrorMsg;
import com.melsara.sdk.util.MResource;

/**
 * Web pay page of an order: loads the url extra, hands app links (weixin://, alipays://...) to
 * their apps and answers 600 when closed.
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
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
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
     * The page does not tell whether the order was paid, so it is not reported as paid; the
     * backend credits a paid order itself.
     */
    @Override
    public void onBackPressed() {
        PaymentErrorMsg err = new PaymentErrorMsg();
        err.code = -1;
        err.msg = "支付结果待确认";
        err.money = getIntent().getDoubleExtra("money", 0);
        ChargeActivity.paymentListener.paymentError(err);
        setResult(600);
        finish();
    }
}
