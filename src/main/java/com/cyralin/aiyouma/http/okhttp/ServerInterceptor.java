package com.cyralin.aiyouma.http.okhttp;

import com.cyralin.aiyouma.http.ServerSetting;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Sends each request where ServerSetting says: the URL is rewritten before the call goes out, so
 * every OkHttpClient of this layer follows the {@code aiyouma.server} setting.
 */
public class ServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.urlString();
        String target = ServerSetting.rewrite(url);
        if (target != null && !target.equals(url)) {
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    }
}
