/*
 * Checks the main screen's update path from end to end: an update prompt built from the backend's
 * release, the download into the app's root directory, and the intent handed to the installer.
 * Before anything starts, the package manager is primed so that the archive at the download path
 * reads as this package, with the same signatures as the installed app. The expected description
 * and size come from the same backend state that the prompt and the download use.
 */
package com.cyralin.aiyouma.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.dialog.DownDialog;
import com.cyralin.aiyouma.ui.dialog.UpdateDialog;
import com.cyralin.aiyouma.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import server.Backend;
import server.StartArea;

import static com.cyralin.aiyouma.support.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen offers the stand-in's newer release, downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndInstalled() {
        Backend b = StandIn.fresh();
        StartArea.Release release = StartArea.release(b.state());
        Application app = RuntimeEnvironment.getApplication();
        // External storage is marked as mounted before the root directory is used for the
        // download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The phone's package manager reads the downloaded file as this app, signed as it is.
        File apk = new File(Tools.getRootDir(), "aym.apk");
        // The same array is set on the archive and on the installed package, so both report
        // identical signatures.
        Signature[] signatures = {new Signature("30820122")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signatures;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // This edits the installed package's own record, so its signatures match the archive's.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;

        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        StandIn.waitUntil("the update prompt", () -> dialog(UpdateDialog.class) != null);
        UpdateDialog prompt = dialog(UpdateDialog.class);
        assertEquals(release.appdesc, prompt.getContentView().getText().toString());
        prompt.getUpdateButton().performClick();
        // The prompt closes on the tap, and the download then goes on with its own progress
        // dialog.
        assertFalse(prompt.isShowing());

        StandIn.waitUntil("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A file length equal to the release size shows the whole download was written before the
        // installer was started.
        assertEquals(release.size, apk.length());
        DownDialog progress = dialog(DownDialog.class);
        // A rate above zero shows progress was reported, and by the time the installer starts the
        // progress dialog is already hidden.
        assertTrue(progress.getRate() > 0);
        assertFalse(progress.isShowing());
    }
}
