/*
 * Opens the two web screens with the extras the home banner uses, a URL and a HomeActivityBean,
 * and checks that each screen loads the URL and can share it through its action bar. page builds
 * that intent and share works the share button, its popup and the chooser, so each test only
 * states what the shared text must contain. MyWebViewActivity is also checked for turning a link
 * in the app's own scheme into a goods screen.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cyralin.aiyouma.model.HomeActivityBean;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.WebViewActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cyralin.aiyouma.support.Screens.first;
import static com.cyralin.aiyouma.support.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages, opened as the home banner opens them ("URL", "Bean"). */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobTest {

    /**
     * Title, info and web URL are all set because the screens read the title for the action bar
     * and put parts of the bean into the shared text.
     */
    private static Intent page(Class<?> screen, String url) {
        HomeActivityBean bean = new HomeActivityBean();
        bean.setH5_title("孕期课堂开课啦");
        bean.setH5_info("每周六上午十点");
        bean.setH5_webUrl(url);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("URL", url).putExtra("Bean", bean);
    }

    /** Shares through the action bar's share button; returns the text handed to the share sheet. */
    private static String share(ViewGroup actionBar) {
        // The share button is the first ImageView in the right menu; the popup it opens is the
        // latest one Robolectric recorded for the application.
        tap(first(((com.cyralin.aiyouma.common.ActionBarView) actionBar).getRightMenu(), ImageView.class));
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(board.getContentView(), "分享");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT, and that intent's EXTRA_TEXT
        // is the text returned.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void myWebViewLoadsSharesAndOpensGoodsFromItsLinks() {
        String url = StandIn.fresh().url("/files/advert.html");
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, page(MyWebViewActivity.class, url)).setup().get();
        assertEquals(url, shadowOf(web.mWvContent).getLastLoadedUrl());
        assertEquals("孕期课堂开课啦", web.action_Bar.getTitle().getText().toString());
        assertTrue(share(web.action_Bar).contains(url));

        // Calls the WebView client directly with a link in the app's scheme, as a followed link
        // would; type goods with id 12 has to start the goods screen with goods_id 12.
        shadowOf(web.mWvContent).getWebViewClient().shouldOverrideUrlLoading(web.mWvContent, "aiyoumaapp://type=goods&id=12");
        Intent goods = shadowOf(web).getNextStartedActivity();
        assertEquals(Ac_GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("12", goods.getStringExtra("goods_id"));
    }

    @Test
    public void webViewLoadsAndShares() {
        String url = StandIn.fresh().url("/files/advert.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page(WebViewActivity.class, url)).setup().get();
        WebView content = web.findViewById(R.id.wv_content);
        assertEquals(url, shadowOf(content).getLastLoadedUrl());
        // Unlike MyWebViewActivity, which shares the URL, this screen's shared text carries the
        // bean's info; its action bar is found by the widget library's id.
        assertTrue(share((ViewGroup) web.findViewById(net.cgsoft.widget.R.id.action_bar)).contains("每周六上午十点"));
    }
}
