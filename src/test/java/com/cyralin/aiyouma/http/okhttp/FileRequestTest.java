/*
 * Robolectric tests of FileRequest.uploadFile against the backend from StandIn.fresh(). Recorder
 * captures the ProgressListener calls in order, checks whether each ran on the main looper, and
 * keeps the Entity answer. The first test sends a real PNG and checks the answer's fields, the
 * call order, the byte counts, and the multipart request the backend recorded. It then downloads
 * the saved file to compare bytes. The second test uploads a file that does not exist and expects
 * an answer with code 0.
 */
package com.cyralin.aiyouma.http.okhttp;

import android.os.Looper;

import com.cyralin.aiyouma.http.ProgressListener;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.support.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.Backend;
import server.Pictures;
import server.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileRequestTest {

    /** Records the listener calls in order. */
    private static class Recorder implements ProgressListener {
        final List<String> calls = new ArrayList<>();
        /**
         * -1 marks that onStart or onFinish has not been called yet.
         */
        long total = -1;
        long finished = -1;
        /**
         * Starts true and is AND-ed on every call, so a single call off the main thread leaves it
         * false.
         */
        boolean allOnMainThread = true;
        Entity entity;

        private void on(String name) {
            calls.add(name);
            allOnMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onStart(long currentBytes, long contentLength) {
            on("start:" + currentBytes);
            // The content length is the whole multipart body, so it exceeds the picture's size by
            // the parameter and boundary parts.
            total = contentLength;
        }

        @Override
        public void onProgress(long currentBytes, long contentLength) {
            on("progress");
        }

        @Override
        public void onFinish(long currentBytes, long contentLength) {
            on("finish");
            finished = currentBytes;
        }

        @Override
        public void onCallBack(Entity entity) {
            on("answer");
            this.entity = entity;
        }
    }

    private Backend backend;
    private FileRequest request;

    @Before
    public void setUp() {
        backend = StandIn.fresh();
        request = new FileRequest(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theStandInKeepsTheUploadAndServesItBack() throws Exception {
        // A 64 × 48 PNG, whose dimensions the upload answer must report back as strings.
        byte[] picture = Pictures.png(64, 48, "upload-test");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        Files.write(file.toPath(), picture);
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");

        Recorder recorder = new Recorder();
        request.uploadFile("https://upload.example/upload.php", file, params, recorder);
        // The upload runs off the main thread and the answer is posted back, so the test polls
        // until onCallBack has stored it.
        StandIn.waitUntil("the upload answer", () -> recorder.entity != null);

        Entity entity = recorder.entity;
        assertEquals(1, entity.getCode());
        assertTrue(entity.getSavepath(), entity.getSavepath().startsWith(backend.baseUrl() + "/files/"));
        assertEquals("64", entity.getWidth());
        assertEquals("48", entity.getHeight());
        assertEquals(String.valueOf(picture.length), entity.getSize());
        assertEquals("avatar.png", entity.getName());

        assertEquals("start:0", recorder.calls.get(0));
        // The number of progress calls is not fixed, so only the first and the last two entries
        // are checked.
        assertEquals("finish", recorder.calls.get(recorder.calls.size() - 2));
        assertEquals("answer", recorder.calls.get(recorder.calls.size() - 1));
        assertTrue(recorder.total > picture.length);
        // The bytes reported at finish equal the full content length, so the body was sent
        // completely.
        assertEquals(recorder.total, recorder.finished);
        assertTrue(recorder.allOnMainThread);

        Request sent = backend.lastRequest("/upload.php");
        assertEquals("xms", sent.get("application"));
        // The picture travels in the multipart field named "file", with the other parameters as
        // plain fields.
        assertArrayEquals(picture, sent.files().get("file").bytes);

        // Reading the saved URL back returns the exact bytes uploaded.
        assertArrayEquals(picture, read(entity.getSavepath()));
    }

    @Test
    public void aMissingFileAnswersCodeZero() {
        Recorder recorder = new Recorder();
        request.uploadFile("https://upload.example/upload.php",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.png"),
                new HashMap<String, String>(), recorder);
        StandIn.waitUntil("the answer", () -> recorder.entity != null);

        // A missing file still ends in onCallBack, with code 0, on the main thread.
        assertEquals(0, recorder.entity.getCode());
        assertTrue(recorder.allOnMainThread);
    }

    /**
     * Reads a URL's whole body in 4096-byte chunks until read returns -1.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
