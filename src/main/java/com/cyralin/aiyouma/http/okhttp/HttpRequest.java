package com.cyralin.aiyouma.http.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

/**
 * Base of the request classes: the shared OkHttp client (with the server setting applied) and a
 * Handler on the main thread through which every answer is handed back to the caller.
 */
public class HttpRequest {

    protected static final String ERROR_NETWORK = "网络连接失败，请检查网络";
    protected static final String ERROR_SERVER = "服务器繁忙，请稍后再试";
    protected static final String ERROR_DATA = "数据解析失败";

    protected Context mContext;
    protected OkHttpClient mOkHttpClient;
    protected Handler mDelivery;
    protected Gson mGson;

    public HttpRequest(Context context) {
        mContext = context;
        mOkHttpClient = OkHttpUtil.getInstance().getOkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }
}
