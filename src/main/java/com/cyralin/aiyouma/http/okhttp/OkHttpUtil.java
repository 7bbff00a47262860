package com.cyralin.aiyouma.http.okhttp;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Holds the one OkHttp client of the app. Its requests go through ServerInterceptor, so a
 * download started with {@code getOkHttpClient().newCall(...)} follows the server setting too.
 */
public class OkHttpUtil {

    private static final long CONNECT_TIMEOUT_SECONDS = 15;
    private static final long READ_TIMEOUT_SECONDS = 30;
    private static final long WRITE_TIMEOUT_SECONDS = 60;

    private static OkHttpUtil sInstance;

    private final OkHttpClient mOkHttpClient;

    private OkHttpUtil() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        mOkHttpClient.interceptors().add(new ServerInterceptor());
    }

    public static synchronized OkHttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtil();
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
