/*
 * Drives the shop screens in Robolectric against a backend reset by StandIn.fresh(), and checks
 * both what the screens show and which requests reached the backend. The first test follows one
 * logged-in member from a shop page, through following it and opening its goods tab, to the
 * followed-shops list, where the shop is unfollowed. The second opens the shop list without a
 * login and checks where a shop row and the advert lead. Each check on loaded data comes after a
 * StandIn.waitUntil or Screens.waitFor, because the screens fill in asynchronously.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.circle.MyHeartShopActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A shop page, following it, the shop list and "my shops". */
@RunWith(RobolectricTestRunner.class)
public class LifeShopJobTest {

    @Test
    public void aFollowedShopIsInMyShopsAndItsGoodsTabListsItsGoods() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        Ac_ActShopDetailsActivity shop = Screens.open(Ac_ActShopDetailsActivity.class,
                Screens.intent(Ac_ActShopDetailsActivity.class).putExtra("store_id", "1"));
        // The shop details arrive from a request, so the test waits for the name first; the
        // collect count and the recorded pagenumber are only settled after that.
        StandIn.waitUntil("the shop", () -> "爱优妈亲子摄影".equals(shop.mTvShopName.getText().toString()));
        assertEquals("20", b.lastRequest("Shop", "shop_info").get("pagenumber"));
        assertEquals("120", shop.mTvCollectCount.getText().toString());
        Screens.waitFor(shop, "夏日亲子摄影节");
        assertTrue(Screens.shows(shop, "亲子写真、孕妈照、宝宝百天照"));

        // Following raises the shown count by one, from 120 to 121, and the wait uses that change
        // to know the follow round trip finished before the toast is read.
        shop.mIvWatch.performClick();
        StandIn.waitUntil("followed", () -> "121".equals(shop.mTvCollectCount.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // Screens.layout measures the tab strip so the tab can be found by its text; the goods
        // list fills in after the switch, hence the wait before the store_goods request is
        // checked.
        Screens.tap(Screens.layout(shop.tab), "商品");
        Screens.waitFor(shop, "亲子写真套餐（精修10张）");
        assertEquals("1", b.lastRequest("goods", "store_goods").get("store_id"));
        Screens.row(shop.mOverDragRecyclerView, 0).performClick();
        Intent goods = Screens.next(shop);
        assertEquals(Ac_GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goods_id"));

        // The followed-shops screen reads the same backend state b, so the follow made on the shop
        // page above is what gives it its single row.
        MyHeartShopActivity mine = Screens.open(MyHeartShopActivity.class, Screens.intent(MyHeartShopActivity.class));
        Screens.waitFor(mine, "爱优妈亲子摄影");
        RecyclerView rows = mine.findViewById(R.id.dragRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Stop following it there: the list keeps the row, the shop page counts 120 again.
        Screens.row(rows, 0).findViewById(R.id.iv_watch).performClick();
        // A follow request with type 1 marks the unfollow; the wait needs both that and the count
        // back at 120, and then the backend's follow records are checked directly for member 3.
        StandIn.waitUntil("unfollowed", () -> b.lastRequest("Shop", "follow").get("type").equals("1")
                && Screens.shows(mine, "120"));
        assertFalse(server.Life.of(b.state()).follows.stream().anyMatch(p -> p.member_id.equals("3")));
    }

    @Test
    public void theShopListOpensAShopAndItsAdvertAnActivity() {
        // No login here, so the shop list is read as a guest.
        StandIn.fresh();
        Ac_ActFindShopActivity list = Screens.open(Ac_ActFindShopActivity.class, Screens.intent(Ac_ActFindShopActivity.class));
        Screens.waitFor(list, "宝贝游泳馆");
        assertFalse(Screens.shows(list, "童趣手工坊"));
        // Row 0 holds the advert header with sdv_top, so the first shop row is at position 1.
        Screens.row(list.mDragRecyclerView, 1).performClick();
        assertEquals(Ac_ActShopDetailsActivity.class.getName(), Screens.nextScreen(list));
        View advert = Screens.row(list.mDragRecyclerView, 0).findViewById(R.id.sdv_top);
        advert.performClick();
        Intent activity = Screens.next(list);
        assertEquals(AC_ActDetailsActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("1", activity.getStringExtra("id"));
    }
}
