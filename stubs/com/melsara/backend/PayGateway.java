// Stand-in for the JZ pay gateway (https://api.pay.example/), a third-party pay service that cannot be had here,
// and the TLS end of the backend's stand-in (https://api.gamesdk.example/).
package com.melsara.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The pay gateway behind the JVM's HTTPS proxy settings on 127.0.0.1: it answers the proxy's CONNECT, then
 * speaks TLS with a self-signed certificate for api.pay.example and api.gamesdk.example (gateway.p12), which
 * start() makes trusted in this JVM and stop() no longer trusts. On api.pay.example a token request
 * (?userName=…&Price=…) is answered with the address of the pay page of that user's newest order of that price,
 * as the backend recorded it; a tunnel to any other host is passed on, decrypted, to the backend's HTTP port.
 */
class PayGateway {

    private final BackendServer backend;
    private ServerSocket server;
    private SSLSocketFactory trustedBefore;
    private int backendPort;

    PayGateway(BackendServer backend) {
        this.backend = backend;
    }

    /** Binds a free port, trusts the certificate, tunnels to the backend's HTTP port and returns the port. */
    int start(int backendPort) throws IOException {
        this.backendPort = backendPort;
        SSLContext tls;
        try (InputStream in = PayGateway.class.getResourceAsStream("gateway.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "gateway".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "gateway".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> serve(tls), "pay-gateway");
        accept.setDaemon(true);
        accept.start();
        trustedBefore = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return server.getLocalPort();
    }

    void stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(trustedBefore);
        try {
            server.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void serve(SSLContext tls) {
        while (!server.isClosed()) {
            Socket raw = null;
            try {
                raw = server.accept();
                String host = head(raw.getInputStream()).split(" ")[1];
                raw.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(raw, "127.0.0.1", raw.getPort(), true);
                s.setUseClientMode(false);
                if (host.startsWith("api.pay.example:")) {
                    pay(s);
                } else {
                    Socket plain = new Socket("127.0.0.1", backendPort);
                    pipe(s.getInputStream(), plain.getOutputStream(), s, plain);
                    pipe(plain.getInputStream(), s.getOutputStream(), s, plain);
                }
            } catch (IOException | RuntimeException e) {
                if (!server.isClosed()) System.out.println("[gateway] failed: " + e);
                try {
                    if (raw != null) raw.close();
                } catch (IOException closed) {
                    // already closed
                }
            }
        }
    }

    /** Answers one token request on the gateway's own host and closes the connection. */
    private void pay(SSLSocket s) throws IOException {
        try (s) {
            String target = head(s.getInputStream()).split(" ")[1];
            String page = token(URI.create(target).getRawQuery());
            System.out.println("[gateway] GET " + target + " -> " + page);
            byte[] out = (page == null ? "" : page).getBytes(StandardCharsets.UTF_8);
            OutputStream os = s.getOutputStream();
            os.write(((page == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: "
                    + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            os.write(out);
            os.flush();
        }
    }

    /** Copies one direction of a tunnel to the backend on its own thread; the end of either side closes both. */
    private static void pipe(InputStream in, OutputStream out, Socket a, Socket b) {
        Thread t = new Thread(() -> {
            try (a; b) {
                in.transferTo(out);
            } catch (IOException e) {
                // the other direction closed the tunnel
            }
        }, "backend-tunnel");
        t.setDaemon(true);
        t.start();
    }

    /** The pay page of the user's newest order of that price, or null. */
    private String token(String query) {
        Map<String, String> q = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return q.containsKey("userName") && q.containsKey("Price") ? backend.payPage(q.get("userName"), Double.parseDouble(q.get("Price"))) : null;
    }

    /** Reads a request's head and returns its first line. */
    private static String head(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while (!head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1) head.append((char) c);
        return head.toString().split("\r\n")[0];
    }
}
