package com.melsara.sdk.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * Loads a page into a WebView through LoadingProgressClient, which shows the loading dialog on
 * this context until the page is done.
 */
public class LoadingProgressHost {
    static Context context;

    public LoadingProgressHost(Context context, WebView webView, String url) {
        // Static, so the last host built decides where the client shows its dialog; set before
        // loading starts.
        LoadingProgressHost.context = context;
        webView.setWebViewClient(new LoadingProgressClient(this));
        webView.loadUrl(url);
    }
}
