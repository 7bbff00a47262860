/*
 * Robolectric checks of where the app sends aiyoumaapp links, through three entry points: a main
 * screen started with the link as its Intent data, a running main screen that gets the link
 * through newIntent, and a web screen whose WebViewClient is handed the link directly. Each case
 * reads the next started Intent from the shadow and compares its target class and one string
 * extra. The second test sends links whose id is empty or absent and checks the list of started
 * screens instead of a single Intent.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.net.Uri;

import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The aiyoumaapp://type=…&id=… split: "goods" opens the goods page with goods_id, every other type
 * the activity page with id; in the main screen (new or running) and in a web page, where other
 * links load in the page and back steps back through them. A link short of its id opens no page.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Passes only if the intent targets exactly the given screen class and carries id under key.
     * If nothing was started, intent is null and the call throws a NullPointerException instead of
     * failing an assertion.
     */
    private static void assertOpened(Class<?> screen, String key, String id, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra(key));
    }

    /** The main screen started by a link, as the system starts it. */
    private static ActivityController<Ac_MainActivity> opened(String link) {
        // setup() runs the full create, start and resume sequence, so the link in the Intent data
        // is handled before the controller is returned. Any page the link opens is then already
        // queued as the next started activity.
        return Robolectric.buildActivity(Ac_MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                Ac_MainActivity.class).setData(Uri.parse(link))).setup();
    }

    @Test
    public void goodsLinksOpenTheGoodsPageAndOtherTypesTheActivityPage() {
        StandIn.fresh();
        ActivityController<Ac_MainActivity> controller = opened("aiyoumaapp://type=goods&id=42");
        Ac_MainActivity main = controller.get();
        assertOpened(Ac_GoodsActivity.class, "goods_id", "42", shadowOf(main).getNextStartedActivity());

        // The main screen is put on its home tab before the second link arrives. The pager check
        // below expects page 3 once the link has been handled.
        main.mLlHome.performClick();
        controller.newIntent(new Intent(main, Ac_MainActivity.class).setData(Uri.parse("aiyoumaapp://type=activity&id=7")));
        assertOpened(AC_ActDetailsActivity.class, "id", "7", shadowOf(main).getNextStartedActivity());
        assertEquals(3, main.viewPager.getCurrentItem());

        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class,
                new Intent(main, MyWebViewActivity.class).putExtra("URL", StandIn.baseUrl() + "/files/advert.html")).setup().get();
        // No page ever loads here. The client registered on the shadow is called the way the
        // WebView would call it, so only its routing decision is tested.
        shadowOf(web.mWvContent).getWebViewClient().shouldOverrideUrlLoading(web.mWvContent, "aiyoumaapp://type=topic&id=9");
        assertOpened(AC_ActDetailsActivity.class, "id", "9", shadowOf(web).getNextStartedActivity());
        String other = StandIn.baseUrl() + "/files/other.html";
        // An ordinary http link on the same host must start no screen. It is loaded into the same
        // WebView instead, as the last-loaded URL shows.
        shadowOf(web.mWvContent).getWebViewClient().shouldOverrideUrlLoading(web.mWvContent, other);
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals(other, shadowOf(web.mWvContent).getLastLoadedUrl());
        // setCanGoBack(true) makes the shadow report history. Back must then call goBack once and
        // leave the web screen open.
        shadowOf(web.mWvContent).setCanGoBack(true);
        web.onBackPressed();
        assertEquals("back steps back in the page", 1, shadowOf(web.mWvContent).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void aLinkWithoutItsIdOpensTheMainScreenAndNoPage() {
        StandIn.fresh();
        // "id=" gives an empty id, and the newIntent below gives no id at all; one main screen
        // receives both links.
        ActivityController<Ac_MainActivity> controller = opened("aiyoumaapp://type=goods&id=");
        Ac_MainActivity main = controller.get();
        controller.newIntent(new Intent(main, Ac_MainActivity.class).setData(Uri.parse("aiyoumaapp://type=goods")));
        assertEquals(3, main.viewPager.getCurrentItem());
        assertFalse(main.isFinishing());
        // takeStarted returns every screen started so far, covering both the launch and the
        // newIntent, so one check covers both short links.
        List<String> started = Screens.takeStarted();
        assertFalse(started.toString(), started.contains(Ac_GoodsActivity.class.getName())
                || started.contains(AC_ActDetailsActivity.class.getName()));
    }
}
