/*
 * Checks the consent dialog that the main screen shows while no answer is stored under "agree".
 * Its text holds two links, to the service agreement and the privacy policy. Agreeing stores "yes"
 * and keeps the dialog from coming back, and exit finishes the activity. One test runs these steps
 * in order, since each depends on the preference state the one before left.
 */
package com.cyralin.aiyouma.account;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.ui.dialog.UserAgreeDialog;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cyralin.aiyouma.support.Screens.dialog;
import static com.cyralin.aiyouma.support.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent dialog the main screen asks at first start, its two pages, agree and exit. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreeJobTest {

    @Test
    public void linksOpenThePages_agreeIsKept_exitLeaves() {
        StandIn.fresh();
        Ac_MainActivity host = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        UserAgreeDialog dialog = dialog(UserAgreeDialog.class);
        assertTrue(dialog.isShowing());

        TextView text = dialog.findViewById(R.id.tv_agree_user);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The first link opens the service agreement and the second the privacy policy.
        assertEquals(2, links.length);
        // Drops the intents main started while setting up, so the next two reads are the links'
        // own.
        shadowOf(host).clearNextStartedActivities();
        links[0].onClick(text);
        Intent agreement = shadowOf(host).getNextStartedActivity();
        links[1].onClick(text);
        Intent privacy = shadowOf(host).getNextStartedActivity();
        assertEquals("服务协议", agreement.getStringExtra("name"));
        assertEquals("隐私政策", privacy.getStringExtra("name"));
        Ac_ProductDetail page = Robolectric.buildActivity(Ac_ProductDetail.class, privacy).setup().get();
        assertEquals(StandIn.baseUrl() + "/index.php?g=Portal&m=XmsArticle&a=privacy_policy&",
                shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());

        assertNull(SpUtil.getStringSharedPreferences(AppApplication.app, "agree"));
        tap(dialog.findViewById(R.id.tv_do_user));
        assertEquals("yes", SpUtil.getStringSharedPreferences(AppApplication.app, "agree"));
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(Ac_MainActivity.class).setup();
        // With "yes" stored, a newly built main screen leaves the helper returning the earlier
        // dialog, so no new consent dialog was made.
        assertSame(dialog, dialog(UserAgreeDialog.class));

        // Overwriting the stored answer makes the next main screen ask again.
        SpUtil.setStringSharedPerference("agree", "");
        Ac_MainActivity again = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        tap(dialog(UserAgreeDialog.class).findViewById(R.id.tv_out));
        // Exit finishes the main screen that showed the dialog.
        assertTrue(again.isFinishing());
    }
}
