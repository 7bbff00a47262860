/*
 * Logs in member "1", then walks the settings screen. It fills the cache dir, clears it through
 * the confirm dialog and opens the two legal pages. It then logs out and reopens settings to check
 * the logged-out state. Each step is judged by toasts, recorded started intents and the backend's
 * request log.
 */
package com.cyralin.aiyouma.account;

import android.text.TextUtils;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.SettingActivity;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.ui.dialog.LiveDialog;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.peekNext;
import static com.cyralin.aiyouma.support.Screens.peekNextScreen;
import static com.cyralin.aiyouma.support.Screens.tap;
import static com.cyralin.aiyouma.support.Screens.text;
import static com.cyralin.aiyouma.support.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: clear the cache, the legal pages, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    private Backend b;

    @Before
    public void setUp() {
        b = StandIn.fresh();
        Session.logIn("13800000001");
    }

    @Test
    public void clearCache_legalPages_logOut() throws IOException {
        File cached = new File(AppApplication.app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 * 1024 bytes is shown as "3.0M", so the size appears in units of 1024 *
            // 1024 bytes with one decimal.
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("3.0M", text(a, R.id.tv_cache));
        assertEquals("退出登录", text(a, R.id.tv_unloging));

        tap(a, R.id.ll_cache);
        LiveDialog dialog = (LiveDialog) ShadowDialog.getLatestDialog();
        // Only the dialog's confirm button deletes the file and resets the label to "0.0M".
        tap(dialog.getConfirm());
        assertFalse(cached.exists());
        assertEquals("0.0M", text(a, R.id.tv_cache));
        assertEquals("清除完成", toast());

        tap(a, R.id.ll_yin_si);
        // peekNextScreen leaves the intent in place, so getNextStartedActivity on the next line
        // reads the same privacy intent.
        assertEquals(Ac_ProductDetail.class.getName(), peekNextScreen(a));
        assertEquals("隐私政策", shadowOf(a).getNextStartedActivity().getStringExtra("name"));
        tap(a, R.id.ll_xie_yi);
        assertEquals("服务协议", shadowOf(a).getNextStartedActivity().getStringExtra("name"));

        tap(a, R.id.tv_unloging);
        StandIn.waitUntil("the login screen", () -> peekNext(a) != null);
        assertEquals(MvpLoginActivity.class.getName(), peekNextScreen(a));
        // Logging out sends a Login sendcode request that carries the member's uid.
        assertEquals("1", b.lastRequest("Login", "sendcode").get("uid"));
        assertEquals("", b.lastRequest("Login", "sendcode").get("code"));
        assertTrue(TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid()));
        // Both the in-memory user and the saved UserCommon preference are cleared.
        assertNull(SpUtil.getEntityPreferences(a, UserCommon.class));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.takeStarted();
        assertEquals("登录", text(again, R.id.tv_unloging));
        // When logged out, the password row starts no screen and shows an AlertDialogFragment
        // instead.
        tap(again, R.id.ll_updatepassword);
        assertNull(peekNext(again));
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment") != null);
    }
}
