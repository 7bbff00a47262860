/*
 * Builds a multipart form from the params and one file, wraps it in ProgressRequestBody so every
 * write to the network is counted, and enqueues it on the shared OkHttp client. Each path, whether
 * a missing file, a bad URL, a network error, an HTTP error status, an unreadable body or a parsed
 * answer, ends in a single onCallBack through deliver. Progress calls come from writeTo on
 * OkHttp's thread and are posted to the same main-thread Handler. Because they are queued before
 * the response is read, onCallBack comes after them.
 */
package com.cyralin.aiyouma.http.okhttp;

import android.content.Context;
import android.util.Log;

import com.cyralin.aiyouma.http.ProgressListener;
import com.cyralin.aiyouma.model.Entity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Uploads one file as a multipart form (the file under the field "file", the params as further
 * form fields) and hands the server's answer, parsed into Entity, to the ProgressListener.
 * Progress counts the bytes of the request body written so far. Every listener method runs on the
 * main thread.
 */
public class FileRequest extends HttpRequest {

    private static final String TAG = "FileRequest";

    /**
     * The form field that carries the file.
     */
    public static final String FILE_FIELD = "file";

    public FileRequest(Context context) {
        super(context);
    }

    public void uploadFile(String url, File file, Map<String, String> params, final ProgressListener listener) {
        // A null path, a directory or a missing file fails before any request is built, so onStart
        // is never called. The listener gets only a code-0 Entity.
        if (file == null || !file.isFile()) {
            Log.e(TAG, "no file to upload: " + file);
            deliver(listener, failure("文件不存在"));
            return;
        }
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key are skipped, and a null value is sent as an empty field.
                if (entry.getKey() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
        // The file part comes after all params. Its content type is guessed from the file name.
        builder.addFormDataPart(FILE_FIELD, file.getName(), RequestBody.create(mediaType(file), file));
        Request request;
        // Request.Builder rejects a malformed URL with a runtime exception, which is reported as a
        // network failure instead of crashing the caller.
        try {
            request = new Request.Builder().url(url)
                    .post(new ProgressRequestBody(builder.build(), listener)).build();
        } catch (RuntimeException e) {
            Log.e(TAG, "bad url " + url, e);
            deliver(listener, failure(ERROR_NETWORK));
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e(TAG, "upload failed: " + request.urlString(), e);
                deliver(listener, failure(ERROR_NETWORK));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String body;
                try {
                    // string() reads the whole body and closes it. A read failure counts as a
                    // network error even when the status was fine.
                    body = response.body().string();
                } catch (IOException e) {
                    deliver(listener, failure(ERROR_NETWORK));
                    return;
                }
                if (!response.isSuccessful()) {
                    Log.e(TAG, "HTTP " + response.code() + " from " + response.request().urlString());
                    deliver(listener, failure(ERROR_SERVER));
                    return;
                }
                Entity entity;
                try {
                    // Gson returns null for an empty body, and a parse error throws. Both end as a
                    // code-0 Entity carrying the data-parse message.
                    entity = mGson.fromJson(body, Entity.class);
                } catch (RuntimeException e) {
                    Log.e(TAG, "unreadable answer: " + body, e);
                    entity = null;
                }
                deliver(listener, entity != null ? entity : failure(ERROR_DATA));
            }
        });
    }

    /**
     * A code of 0 is how callers tell these local failures apart from the server's own answers.
     */
    private static Entity failure(String message) {
        Entity entity = new Entity();
        entity.setCode(0);
        entity.setMessage(message);
        return entity;
    }

    /**
     * Posting to the main-thread Handler is what lets listeners touch views directly.
     */
    private void deliver(final ProgressListener listener, final Entity entity) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                listener.onCallBack(entity);
            }
        });
    }

    private static MediaType mediaType(File file) {
        // For example, "photo.jpg" maps to image/jpeg. An unknown extension, or a type that does
        // not parse, falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType != null ? mediaType : MediaType.parse("application/octet-stream");
    }

    /**
     * Counts the bytes written to the network and reports them through mDelivery: onStart before
     * the first byte, onProgress whenever the whole percent changes, onFinish after the last.
     */
    private class ProgressRequestBody extends RequestBody {
        private final RequestBody mBody;
        private final ProgressListener mListener;

        ProgressRequestBody(RequestBody body, ProgressListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The length is read once. If it is not positive, CountingSink reports raw byte counts
            // instead of percentages.
            final long total = contentLength();
            post(0, total, 0);
            CountingSink countingSink = new CountingSink(sink, total);
            // OkHttp's buffer sits above CountingSink, so the counts follow the chunks the buffer
            // hands down, not the wrapped body's own writes.
            BufferedSink counting = Okio.buffer(countingSink);
            mBody.writeTo(counting);
            // The flush pushes the last buffered bytes through CountingSink, so mWritten is
            // complete before onFinish is posted.
            counting.flush();
            post(countingSink.mWritten, total, 2);
        }

        /**
         * what selects the listener method: 0 calls onStart, 1 calls onProgress, anything else
         * calls onFinish.
         */
        private void post(final long current, final long total, final int what) {
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    if (what == 0) {
                        mListener.onStart(current, total);
                    } else if (what == 1) {
                        mListener.onProgress(current, total);
                    } else {
                        mListener.onFinish(current, total);
                    }
                }
            });
        }

        private class CountingSink extends ForwardingSink {
            private final long mTotal;
            private long mWritten;
            /**
             * It starts at -1 so that the first write always posts a progress call.
             */
            private long mPercent = -1;

            CountingSink(Sink delegate, long total) {
                super(delegate);
                mTotal = total;
            }

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The delegate writes first, so a failed write throws before the bytes are
                // counted.
                super.write(source, byteCount);
                mWritten += byteCount;
                // For example, with a total of 2000, 500 bytes give 25 and a following 10 bytes
                // give 25 again, so only the first posts. 520 bytes give 26 and post again. With
                // no total the value is the byte count itself, so every non-empty write posts.
                long percent = mTotal > 0 ? mWritten * 100 / mTotal : mWritten;
                if (percent != mPercent) {
                    mPercent = percent;
                    post(mWritten, mTotal, 1);
                }
            }
        }
    }
}
