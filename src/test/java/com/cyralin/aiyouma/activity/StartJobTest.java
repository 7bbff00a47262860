/*
 * Follows the app from its launcher activity, Ac_Welcome, through the screens it hands on to,
 * building each next activity from the intent the previous one started. In the fresh-install test
 * the permission request must be answered before anything else starts, and after that the guide
 * leads to the main screen. In the second test a logged-in member's advert is fetched with getAd
 * and opened. Back from the advert page then routes through WelcomeActivity, which stores the
 * version name and opens the main screen on tab 0.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.Button;

import com.cyralin.aiyouma.newui.newActivity.ViewPagerActivity;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {

    /** Fresh install: permissions asked, no ad, the guide, then the main screen on tab 0. */
    @Test
    public void aFreshStartShowsTheGuideThenTheMainScreen() {
        StandIn.fresh();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Ac_Welcome.class);
        Ac_Welcome welcome = Robolectric.buildActivity(Ac_Welcome.class, launch).setup().get();
        // Robolectric records the permission request as a started activity with the
        // request-permissions action, so it is taken off first; the null peek after it shows
        // nothing else started before the answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.CAMERA"));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(welcome).getNextStartedActivity().getAction());
        assertNull("waits for the answer", shadowOf(welcome).peekNextStartedActivity());
        // Every requested permission is answered as granted, using the same request code and
        // array, and this answer is what lets the splash go on.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The next start does not follow the answer at once, so the test waits until some activity
        // is started.
        StandIn.waitUntil("the guide", () -> shadowOf(welcome).peekNextStartedActivity() != null);

        // Building the guide from the intent the splash started gives it whatever extras the
        // splash put on that intent.
        ViewPagerActivity guide = Robolectric.buildActivity(ViewPagerActivity.class,
                next(welcome, ViewPagerActivity.class)).setup().get();
        // By this point the splash has finished itself, so back from the guide would not return to
        // it.
        assertTrue(welcome.isFinishing());
        Button button = guide.findViewById(R.id.bt_next);
        assertEquals("立即体验", button.getText().toString());
        button.performClick();

        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class,
                next(guide, Ac_MainActivity.class)).setup().get();
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    /** The own advert (information/advcon): its page, then back through WelcomeActivity to the main screen. */
    @Test
    public void theAdvertOpensItsPageAndBackLeadsThroughWelcome() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Ac_Welcome welcome = Robolectric.buildActivity(Ac_Welcome.class).setup().get();
        // The advert is requested by calling getAd directly; the picture only gets its click
        // listener once the advert has loaded, and that is what the wait checks.
        welcome.getAd();
        StandIn.waitUntil("the advert's picture", () -> welcome.mSdv.hasOnClickListeners());
        welcome.mSdv.performClick();

        Intent open = next(welcome, Ac_AdvconDetails.class);
        Ac_AdvconDetails page = Robolectric.buildActivity(Ac_AdvconDetails.class, open).setup().get();
        assertEquals("孕期课堂开课啦", page.mToolbar.getTitle().toString());
        assertEquals(b.url("/files/advert.html"), shadowOf(page.web_advcon).getLastLoadedUrl());
        // Back is sent as a key-down event to onKeyDown, and from the advert page it starts
        // WelcomeActivity instead of just closing.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        WelcomeActivity intro = Robolectric.buildActivity(WelcomeActivity.class,
                next(page, WelcomeActivity.class)).setup().get();
        intro.mBtNext.performClick();
        // The -1 default makes a missing EXTRA_FRAGMENT_INDEX fail the check instead of reading as
        // tab 0.
        assertEquals(0, next(intro, Ac_MainActivity.class).getIntExtra("EXTRA_FRAGMENT_INDEX", -1));
        assertEquals("1.1.0", SpUtil.getStringSharedPreferences(intro, "VERSION_NAME"));
    }
}
