package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for zhy okhttputils' RequestCall: sends the built form POST asynchronously.
 */
public class RequestCall {
    private final String url;
    private final Map<String, String> params;
    private final int id = 0;

    public RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * Sends the request. A non-2xx answer or a network failure goes to onError; otherwise the
     * callback parses the response on the worker thread and gets it in onResponse.
     */
    public void execute(final Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        final Call call;
        try {
            Request request = new Request.Builder()
                    .url(OkHttpUtils.rewriteUrl(url))
                    .post(form.build())
                    .build();
            call = OkHttpUtils.getOkHttpClient().newCall(request);
        } catch (final IllegalArgumentException e) {
            if (callback != null) {
                OkHttpUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(null, e, id);
                    }
                });
            }
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                sendError(callback, c, e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        sendError(callback, c, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendError(callback, c, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, c, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendError(final Callback callback, final Call call, final Exception e) {
        if (callback == null) {
            return;
        }
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
