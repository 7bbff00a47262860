package com.cyralin.aiyouma.http;

import com.cyralin.aiyouma.model.Entity;

/**
 * Progress and answer of a FileRequest upload. All four methods run on the main thread.
 */
public interface ProgressListener {

    /**
     * Before the first byte of the request body is written: currentBytes is 0.
     */
    void onStart(long currentBytes, long contentLength);

    /**
     * After each chunk of the request body is written.
     */
    void onProgress(long currentBytes, long contentLength);

    /**
     * After the last byte of the request body is written.
     */
    void onFinish(long currentBytes, long contentLength);

    /**
     * The server's answer; on a network error or an unreadable answer an Entity with code 0 and
     * a message.
     */
    void onCallBack(Entity entity);
}
