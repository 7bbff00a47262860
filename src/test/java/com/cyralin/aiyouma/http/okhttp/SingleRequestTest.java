package com.cyralin.aiyouma.http.okhttp;

import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SingleRequest.downApp: the size in MB cut to four characters, and one progress call per new whole percent. */
@RunWith(RobolectricTestRunner.class)
public class SingleRequestTest {

    private static class Recorder implements SingleRequest.DownCallBack {
        final List<Long> percents = new ArrayList<>();
        String size;
        boolean started;
        File file;

        @Override
        public void downStart() {
            started = true;
        }

        @Override
        public void downIng(long progress, String num) {
            percents.add(progress);
            size = num;
        }

        @Override
        public void downFinish(File apkFile) {
            file = apkFile;
        }
    }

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
        assertEquals("11.7", big.size);
        assertEquals(12_345_678, big.file.length());
        for (int i = 1; i < big.percents.size(); i++) {
            assertTrue("rising: " + big.percents, big.percents.get(i) > big.percents.get(i - 1));
        }
        assertEquals(Long.valueOf(100), big.percents.get(big.percents.size() - 1));

        Recorder release = download(b.url("/files/app-update.apk"), "aym.apk");
        assertEquals("0.5", release.size);
    }
}
