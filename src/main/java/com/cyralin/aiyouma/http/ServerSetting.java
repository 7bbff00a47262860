package com.cyralin.aiyouma.http;

/**
 * Where the app's requests go. With the system property {@code aiyouma.server} set (for example
 * {@code http://127.0.0.1:8089}), a URL whose host ends with ".example" or is 192.168.199.204 is
 * sent to that base address with the same path and query. Unset, and for any other host, URLs go
 * as written.
 */
public class ServerSetting {

    public static final String PROPERTY = "aiyouma.server";

    private static final String LAN_HOST = "192.168.199.204";

    private ServerSetting() {
    }

    /**
     * The base address from the property without a trailing '/', or null when it is unset.
     */
    public static String server() {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().length() == 0) {
            return null;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    public static String rewrite(String url) {
        String base = server();
        if (base == null || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme <= 0) {
            return url;
        }
        int start = scheme + 3;
        int end = url.length();
        for (int i = start; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        String host = url.substring(start, end);
        int at = host.lastIndexOf('@');
        if (at >= 0) {
            host = host.substring(at + 1);
        }
        int colon = host.lastIndexOf(':');
        if (colon >= 0 && host.indexOf(']') < colon) {
            host = host.substring(0, colon);
        }
        host = host.toLowerCase();
        if (host.endsWith(".")) {
            host = host.substring(0, host.length() - 1);
        }
        if (!host.endsWith(".example") && !host.equals(LAN_HOST)) {
            return url;
        }
        String rest = url.substring(end);
        if (rest.length() > 0 && rest.charAt(0) != '/') {
            rest = "/" + rest;
        }
        return base + rest;
    }
}
