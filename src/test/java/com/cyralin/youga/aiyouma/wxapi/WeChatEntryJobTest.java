/*
 * Tests how the WeChat entry screen handles a shared message that WeChat hands to the app. The app
 * data in the message is passed to the main screen, which then opens the goods page. The request
 * is built by hand and given to onReq. Each started intent is caught with shadowOf and checked for
 * its target and its extras.
 */
package com.cyralin.youga.aiyouma.wxapi;

import android.content.Intent;

import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.support.StandIn;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** WeChat hands the app a shared message; its app data opens the main screen and the goods page. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryJobTest {

    @Test
    public void anAppExtendMessageOpensTheMainScreenWithItsData() {
        StandIn.fresh();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXAppExtendObject extend = new WXAppExtendObject();
        // The extInfo names the goods type and id 12, which the goods page must receive.
        extend.extInfo = "aiyoumaapp://type=goods&id=12";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.mediaObject = extend;
        // onReq is called directly, as WeChat would call it with a ShowMessageFromWX request.
        entry.onReq(req);

        Intent main = shadowOf(entry).getNextStartedActivity();
        assertEquals(Ac_MainActivity.class.getName(), main.getComponent().getClassName());
        // The extInfo reaches the main screen unchanged, as the intent's data.
        assertEquals("aiyoumaapp://type=goods&id=12", main.getDataString());
        // The main screen is built from the captured intent; on setup it reads type=goods and
        // id=12 and starts the goods page with goods_id "12".
        Ac_MainActivity screen = Robolectric.buildActivity(Ac_MainActivity.class, main).setup().get();
        Intent goods = shadowOf(screen).getNextStartedActivity();
        assertEquals(Ac_GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("12", goods.getStringExtra("goods_id"));
    }
}
