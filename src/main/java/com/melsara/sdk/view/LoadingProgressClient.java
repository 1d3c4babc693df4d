/*
 * Shows a shared loading dialog while a page loads in the web view, and dismisses it when the page
 * finishes.
 */
package com.melsara.sdk.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsara.sdk.util.DialogUtil;

class LoadingProgressClient extends WebViewClient {
    final LoadingProgressHost owner;

    LoadingProgressClient(LoadingProgressHost host) {
        this.owner = host;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // Any failure while dismissing is printed and swallowed, so the callback still returns
            // normally.
            DialogUtil.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // This check keeps a second dialog from stacking when a new page starts before one
        // finishes.
        if (!DialogUtil.isShowing()) {
            DialogUtil.showDialog(LoadingProgressHost.context, "正在加载...");
        }
    }
}
