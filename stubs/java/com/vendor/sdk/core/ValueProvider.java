package com.vendor.sdk.core;

import com.b.a.a.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the vendor SDK's synchronous HTTP helper: each call makes a real request with
 * HttpURLConnection on the calling thread and gives back the response body, or null when the
 * request fails or the server answers with an error status.
 */
public abstract class ValueProvider {

    private static final int TIMEOUT_MS = 15000;

    /** The subclass's value; this stand-in sends none. */
    public abstract String getValue();

    /** Nothing to prepare: each call opens its own connection. */
    public void init() {
    }

    public String get(String url) {
        return send("GET", url, null);
    }

    /** Reads the resource at url: the same as {@link #get(String)}. */
    public String read(String url) {
        return get(url);
    }

    public String get(String url, RequestParams params) {
        String query = params == null ? "" : params.toString();
        return send("GET", query.length() == 0 ? url : url + (url.indexOf('?') < 0 ? "?" : "&") + query, null);
    }

    public String post(String url, RequestParams params) {
        return send("POST", url, params == null ? "" : params.toString());
    }

    /** A form request: the same as {@link #post}. */
    public String request(String url, RequestParams params) {
        return post(url, params);
    }

    private static String send(String method, String url, String form) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (form != null) {
                byte[] body = form.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
