package com.cyralin.aiyouma.http.okhttp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.model.UserCommon;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Posts a form to the API and parses the JSON answer with Gson.
 * <p>
 * The URL already carries {@code g=..&m=..&a=..} in its query and is sent as written; the params
 * go as a form-encoded body. The logged-in member's uid is added as {@code uid} unless the params
 * hold one already. The CallBack runs on the main thread: onResponse with the parsed answer, or
 * onFailure with a message on a network error, an HTTP error or an answer that does not parse.
 */
public class GsonRequest extends HttpRequest {

    private static final String TAG = "GsonRequest";

    public GsonRequest(Context context) {
        super(context);
    }

    /**
     * Parses the answer into cls.
     */
    public <T> void function(String url, Map<String, String> params, Class<T> cls, CallBack<T> callBack) {
        post(url, params, cls, callBack);
    }

    /**
     * Parses the answer into the type argument of the callBack's class, for example Entity for
     * {@code new CallBack<Entity>() {...}}.
     */
    public <T> void function(String url, Map<String, String> params, CallBack<T> callBack) {
        post(url, params, resultType(callBack), callBack);
    }

    private <T> void post(String url, Map<String, String> params, final Type type, final CallBack<T> callBack) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> entry : withMember(params).entrySet()) {
            if (entry.getKey() != null) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (RuntimeException e) {
            Log.e(TAG, "bad url " + url, e);
            deliverFailure(callBack, ERROR_NETWORK);
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e(TAG, "request failed: " + request.urlString(), e);
                deliverFailure(callBack, ERROR_NETWORK);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    Log.e(TAG, "read failed: " + response.request().urlString(), e);
                    deliverFailure(callBack, ERROR_NETWORK);
                    return;
                }
                if (!response.isSuccessful()) {
                    Log.e(TAG, "HTTP " + response.code() + " from " + response.request().urlString());
                    deliverFailure(callBack, ERROR_SERVER);
                    return;
                }
                final T result;
                try {
                    result = mGson.fromJson(body, type);
                } catch (RuntimeException e) {
                    Log.e(TAG, "unreadable answer from " + response.request().urlString() + ": " + body, e);
                    deliverFailure(callBack, ERROR_DATA);
                    return;
                }
                if (result == null) {
                    Log.e(TAG, "empty answer from " + response.request().urlString());
                    deliverFailure(callBack, ERROR_DATA);
                    return;
                }
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(result);
                    }
                });
            }
        });
    }

    private void deliverFailure(final CallBack<?> callBack, final String message) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(message);
            }
        });
    }

    /**
     * A copy of params with the logged-in member's uid added when params have none.
     */
    private static Map<String, String> withMember(Map<String, String> params) {
        Map<String, String> form = new LinkedHashMap<>();
        if (params != null) {
            form.putAll(params);
        }
        if (!form.containsKey("uid")) {
            String uid = memberUid();
            if (!TextUtils.isEmpty(uid)) {
                form.put("uid", uid);
            }
        }
        return form;
    }

    private static String memberUid() {
        AppApplication app = AppApplication.app;
        if (app == null) {
            return null;
        }
        UserCommon userCommon = app.getUserCommon();
        return userCommon == null ? null : userCommon.getUid();
    }

    /**
     * The T of the callBack's class: read from its generic superclass (or interface), walking up
     * through subclasses that do not name it themselves.
     */
    private static Type resultType(CallBack<?> callBack) {
        Class<?> cls = callBack.getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == CallBack.class) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            for (Type type : cls.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == CallBack.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalArgumentException("CallBack needs its type argument written out: " + callBack.getClass());
    }
}
