package com.melsara.sdk.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * Loads a page into a WebView through PageLoadingClient, which shows the loading dialog on this
 * context until the page is done.
 */
public class PageLoadingHost {
    static Context context;

    public PageLoadingHost(Context context, WebView webView, String url) {
        // Static, so the last host built decides where the client shows its dialog; set before
        // loading starts.
        PageLoadingHost.context = context;
        webView.setWebViewClient(new PageLoadingClient(this));
        webView.loadUrl(url);
    }
}
