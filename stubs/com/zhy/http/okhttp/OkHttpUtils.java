package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Stand-in for zhy okhttputils' OkHttpUtils: entry point of form POST requests on OkHttp 3. It
 * also applies the server setting: with the system property {@code aiyouma.server} set, a URL
 * whose host ends with ".example" or is 192.168.199.204 goes to that base address instead,
 * keeping its path and query.
 */
public class OkHttpUtils {
    private static final String SERVER_PROPERTY = "aiyouma.server";
    private static OkHttpClient client;
    private static Handler mainHandler;

    /** Starts a form-encoded POST request. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** The shared OkHttp client. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Handler of the main thread, where callbacks' onResponse and onError run. */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Applies the server setting to a URL (unchanged when the property is unset or the host differs). */
    public static String rewriteUrl(String url) {
        String base = System.getProperty(SERVER_PROPERTY);
        if (url == null || base == null || base.trim().isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostStart = schemeEnd + 3;
        int rest = url.length();
        for (int i = hostStart; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                rest = i;
                break;
            }
        }
        String authority = url.substring(hostStart, rest);
        int at = authority.lastIndexOf('@');
        String hostPort = at >= 0 ? authority.substring(at + 1) : authority;
        String host = hostPort;
        int colon = hostPort.lastIndexOf(':');
        if (colon >= 0 && hostPort.indexOf(']') < colon) {
            host = hostPort.substring(0, colon);
        }
        host = host.toLowerCase();
        if (!(host.endsWith(".example") || host.equals("192.168.199.204"))) {
            return url;
        }
        String trimmed = base.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed + url.substring(rest);
    }
}
