package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for zhy okhttputils' Callback (2.6 signatures): parseNetworkResponse runs on the
 * worker thread for a successful HTTP response; onResponse or onError then run on the main
 * thread.
 */
public abstract class Callback<T> {
    /** Turns the response into the result; an exception here is reported to onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
