/*
 * Downloads a URL into a named file under one of two AppConfig cache directories and reports each
 * stage to a DownCallBack through mDelivery. Each public method builds a GET request and enqueues
 * it on the inherited mOkHttpClient. The OkHttp callback then checks the status, streams the body
 * to disk and posts events in a fixed order: downStart, any number of downIng, then downFinish.
 * When the call fails or the status is not 2xx, downFail is posted alone. The two methods differ
 * only in the target directory, and both write the single progress field.
 */
package com.cyralin.aiyouma.http.okhttp;

import com.cyralin.aiyouma.data.AppConfig;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.FileUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SingleRequest extends HttpRequest {
    public SingleRequest(BaseActivity context) {
        super(context);
    }

    /**
     * Returns at once and does the work in the enqueued callback. The file is written under
     * AppConfig.PATH_CACHE_IMAGES as filenaem, and that File is handed to downFinish.
     */
    public void downApp(String url, final String filenaem, final DownCallBack callBack) {
        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            // A failed request, or an answer other than 2xx, reaches the caller as downFail
            // instead of downStart and downFinish.
            @Override
            public void onFailure(Request request, IOException e) {
                mDelivery.post(() -> callBack.downFail(e.getMessage()));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The body is closed before reporting, so the unused response does not keep
                    // holding its connection.
                    response.body().close();
                    mDelivery.post(() -> callBack.downFail(response.message()));
                    return;
                }
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downStart();
                    }
                });
                String filePath = AppConfig.PATH_CACHE_IMAGES;
                FileUtils.createDirectory(filePath);
                final File apkFile = new File(filePath, filenaem);
                // A file left by an earlier download with the same name is removed first, so the
                // result holds only this body.
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                InputStream is = response.body().byteStream();
                FileOutputStream fos = null;
                try {
                    final long total = response.body().contentLength();
                    // contentLength is -1 when the server sends no length, and Math.max turns that
                    // into 0, so size becomes "0.0". Otherwise the megabyte value is cut to four
                    // characters: 3,000,000 bytes gives 2.86102294921875, shown as "2.86", while
                    // 1,572,864 bytes gives "1.5" unchanged.
                    Double num = Math.max(total, 0) / 1024.0 / 1024.0;
                    final String size;
                    if (num.toString().length() > 4) {
                        size = num.toString().substring(0, 4);
                    } else {
                        size = num.toString();
                    }
                    fos = new FileOutputStream(apkFile);
                    byte[] buf = new byte[102400];
                    int len;
                    int sum = 0;
                    long pro = 0;
                    // Each pass reads up to 102,400 bytes and writes exactly len of them, because
                    // the last read is usually shorter than the buffer.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Whole percent, rounded down: after 51,200 of 204,800 bytes this is 25.
                        // The 100L makes the product a long before the division.
                        progress = total > 0 ? sum * 100L / total : 0;
                        // downIng fires only when the percent rises, so one download posts at most
                        // 100 updates. With an unknown length the value stays 0, equal to the
                        // starting pro, so no downIng is posted at all.
                        if (pro != progress) {
                            pro = progress;
                            // The value now: the field has moved on when the main thread runs this.
                            final long percent = progress;
                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.downIng(percent, size);
                                }
                            });
                        }
                    }
                } finally {
                    // Runs whether or not the copy succeeded. If a read or write throws, the
                    // exception leaves onResponse after both streams close, and neither the pause
                    // nor downFinish follows.
                    if (fos != null) {
                        fos.close();
                    }
                    is.close();
                }
                // Holds the callback thread for half a second after the file is closed and before
                // downFinish is posted. An interrupt only prints its stack trace, and the finish
                // is still posted.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downFinish(apkFile);
                    }
                });
            }
        });
    }

    /**
     * Same flow as downApp, but the file goes into AppConfig.PATH_CACHE_MUSIC instead.
     */
    public void downMusic(String url, final String filenaem, final DownCallBack callBack) {
        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mDelivery.post(() -> callBack.downFail(e.getMessage()));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    mDelivery.post(() -> callBack.downFail(response.message()));
                    return;
                }
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downStart();
                    }
                });
                String filePath = AppConfig.PATH_CACHE_MUSIC;
                FileUtils.createDirectory(filePath);
                final File apkFile = new File(filePath, filenaem);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                InputStream is = response.body().byteStream();
                FileOutputStream fos = null;
                try {
                    final long total = response.body().contentLength();
                    Double num = Math.max(total, 0) / 1024.0 / 1024.0;
                    final String size;
                    if (num.toString().length() > 4) {
                        size = num.toString().substring(0, 4);
                    } else {
                        size = num.toString();
                    }
                    fos = new FileOutputStream(apkFile);
                    byte[] buf = new byte[102400];
                    int len;
                    int sum = 0;
                    long pro = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        progress = total > 0 ? sum * 100L / total : 0;
                        if (pro != progress) {
                            pro = progress;
                            final long percent = progress;
                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.downIng(percent, size);
                                }
                            });
                        }
                    }
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    is.close();
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downFinish(apkFile);
                    }
                });
            }
        });
    }

    /**
     * Last computed percent, shared by every download this object runs. Each loop writes it and
     * then copies it into percent before posting.
     */
    private long progress;

    /**
     * Receives one download's events. After a successful response they arrive as downStart, zero
     * or more downIng, then downFinish.
     */
    public interface DownCallBack {
        void downStart();

        /**
         * progress is a whole percent from 1 to 100 that is higher than the last one sent. num is
         * the megabyte size string, which stays the same for the whole download.
         */
        void downIng(long progress, String num);

        /**
         * apkFile is the file just written, and it is closed before this is posted.
         */
        void downFinish(File apkFile);

        /** The request failed or the server refused the file; nothing was written. */
        void downFail(String error);
    }
}
