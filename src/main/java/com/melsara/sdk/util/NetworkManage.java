/*
 * Fetches a URL through one shared instance, reads a 200 response body whole into a UTF-8 string,
 * and disconnects in finally whether or not the read succeeds.
 */
package com.melsara.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET requests.
 */
public class NetworkManage {

    private static final NetworkManage instance = new NetworkManage();

    public static NetworkManage getInstance() {
        return instance;
    }

    /**
     * Returns the body of the response; throws when the request fails or the status is not 200.
     */
    public String doGetHttpResponse(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each time out after 15 seconds, and the timeout surfaces as an
        // IOException.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            // getResponseCode sends the request; any other status, such as 404, throws with the
            // code in the message.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // All bytes are decoded at the end, so a multi-byte character split across two
            // 1024-byte reads stays whole.
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
