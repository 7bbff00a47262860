/*
 * Checks where Ac_Welcome sends the user after the splash, with every requested permission granted
 * up front so no permission request comes first. start builds a new splash each time and returns
 * the activity it started next. All runs in the test share stored preferences, so each call sees
 * the version the one before saved. The guide appears on a first start, after the stored version
 * changes and for a guest, while a member on the same version goes to the main screen on tab 0.
 */
package com.cyralin.aiyouma.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.newui.newActivity.ViewPagerActivity;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Ac_Welcome's route after the splash: the stored version code and the stored member decide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeRouteTest {

    /**
     * The running app's version code as text; the splash stores it under "version" after each
     * start.
     */
    private String current;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the package requests, so the splash goes straight to its route
        // without asking.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        current = String.valueOf(Tools.getVersionCode(RuntimeEnvironment.getApplication()));
    }

    /** Starts the splash (no ad) and returns where it went; the current version is stored after. */
    private Intent start() {
        Ac_Welcome welcome = Robolectric.buildActivity(Ac_Welcome.class).setup().get();
        StandIn.waitUntil("the route", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        // Whichever way the route goes, the splash has written the current version by the time it
        // starts the next screen.
        assertEquals(current, SpUtil.getStringSharedPreferences(welcome, "version"));
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void theGuideShowsOnAFirstStartForAGuestAndAfterAVersionChange() {
        Session.logIn("13800000001");
        assertEquals("first start", ViewPagerActivity.class.getName(), start().getComponent().getClassName());

        Intent main = start();
        assertEquals("same version, member", Ac_MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("EXTRA_FRAGMENT_INDEX", -1));

        // 29 only has to differ from the stored current code, so the next start sees a version
        // change and shows the guide again.
        SpUtil.setStringSharedPerference("version", "29");
        assertEquals("version changed", ViewPagerActivity.class.getName(), start().getComponent().getClassName());

        // Clearing the user on the app object makes the next start a guest's, and a guest gets the
        // guide even when the version is unchanged.
        AppApplication.app.setUserCommon(null);
        assertEquals("same version, guest", ViewPagerActivity.class.getName(), start().getComponent().getClassName());
    }
}
