package com.cyralin.aiyouma.http;

/**
 * Answer of one GsonRequest call. Both methods run on the main thread.
 * <p>
 * Callers write {@code new CallBack<X>() {...}}; the three-argument
 * {@code GsonRequest.function(url, params, callBack)} reads X from that anonymous subclass, so the
 * type argument has to be written out there.
 */
public abstract class CallBack<T> {

    /**
     * The body parsed into T.
     */
    public abstract void onResponse(T result);

    /**
     * A network error, an HTTP error status or a body that does not parse into T.
     */
    public abstract void onFailure(String error);
}
