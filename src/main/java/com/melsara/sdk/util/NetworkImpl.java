/*
 * Reports whether the active network is connected, and builds an Apache HttpClient that gives up
 * after 15 seconds when connecting or waiting for data.
 */
package com.melsara.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Network state and the Apache HTTP client used below API 28.
 */
public class NetworkImpl {

    /**
     * Milliseconds, shared by the connection timeout and the socket timeout below.
     */
    private static final int TIMEOUT = 15000;

    public static boolean isNetWorkConneted(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network the call returns null, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static HttpClient getHttpClient(Context context) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        // The socket timeout limits each wait for incoming data, not the length of the whole
        // request.
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        return new DefaultHttpClient(params);
    }
}
