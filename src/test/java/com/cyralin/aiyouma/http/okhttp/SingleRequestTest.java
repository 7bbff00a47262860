package com.cyralin.aiyouma.http.okhttp;

import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * SingleRequest.downApp: the size in MB cut to four characters, one progress call per new whole percent,
 * and a download that cannot be had reported as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleRequestTest {

    /**
     * Keeps every progress value in arrival order but only the latest size string, started flag,
     * file and error. The tests inspect these after their waits end.
     */
    private static class Recorder implements SingleRequest.DownCallBack {
        final List<Long> percents = new ArrayList<>();
        String size;
        boolean started;
        File file;
        String failure;

        @Override
        public void downStart() {
            started = true;
        }

        @Override
        public void downIng(long progress, String num) {
            // Every call is appended, so a percent reported twice shows up as two equal neighbours
            // and fails the rising check.
            percents.add(progress);
            size = num;
        }

        @Override
        public void downFinish(File apkFile) {
            file = apkFile;
        }

        @Override
        public void downFail(String error) {
            failure = error;
        }
    }

    /**
     * Builds a new activity for each call and blocks until downFinish has handed over a file. Only
     * a finished download satisfies this wait.
     */
    private static Recorder download(String url, String name) {
        Recorder recorder = new Recorder();
        new SingleRequest(Robolectric.buildActivity(BaseActivity.class).setup().get()).downApp(url, name, recorder);
        StandIn.waitUntil("the download of " + name, () -> recorder.file != null);
        return recorder;
    }

    @Test
    public void sizeIsCutToFourCharactersAndEachWholePercentComesOnce() {
        Backend b = StandIn.fresh();
        Recorder big = download(b.putFile("big.apk", null, new byte[12_345_678]), "big.apk");
        assertTrue(big.started);
        // 12,345,678 / 1,048,576 = 11.7737… MB, and keeping its first four characters gives
        // "11.7". The figure is cut, not rounded to 11.8.
        assertEquals("11.7", big.size);
        assertEquals(12_345_678, big.file.length());
        // Each value is compared with the one before it, so strict growth also proves no whole
        // percent was reported twice.
        for (int i = 1; i < big.percents.size(); i++) {
            assertTrue("rising: " + big.percents, big.percents.get(i) > big.percents.get(i - 1));
        }
        assertEquals(Long.valueOf(100), big.percents.get(big.percents.size() - 1));

        Recorder release = download(b.url("/files/app-update.apk"), "aym.apk");
        assertEquals("0.5", release.size);
    }

    @Test
    public void aDownloadThatCannotBeHadIsReportedAsFailed() throws IOException {
        Backend b = StandIn.fresh();
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket at once leaves a port number
        // with no listener, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SingleRequest request = new SingleRequest(Robolectric.buildActivity(BaseActivity.class).setup().get());
        Recorder unreachable = new Recorder();
        request.downApp("http://localhost:" + closedPort + "/app.apk", "app.apk", unreachable);
        Recorder music = new Recorder();
        request.downMusic("http://localhost:" + closedPort + "/song.mp3", "song.mp3", music);
        Recorder missing = new Recorder();
        request.downApp(b.url("/files/none.apk"), "none.apk", missing);
        // All three requests are started before this single wait, which ends only once each has
        // called downFail.
        StandIn.waitUntil("the failures", () -> unreachable.failure != null && music.failure != null && missing.failure != null);
        for (Recorder failed : new Recorder[]{unreachable, music, missing}) {
            // A failed download must not have called downStart or downFinish first.
            assertFalse(failed.started);
            assertNull(failed.file);
        }
    }
}
