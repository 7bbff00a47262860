/*
 * Checks the life tab's home page against the Backend from StandIn.fresh(). home(b) places the
 * user in 西安 through the location property and returns once the first activity page and the header
 * have been handled and laid out. The first test follows the categories into Ac_AllSortActivity
 * and Ac_ActListActivity, the price sort and the goods tab; the second checks the paging
 * parameters and a city switch from the popup; the third checks that a city with nothing on offer
 * clears the rows on both tabs. pickCity and the settle calls let every answer land before the
 * views are read.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.activity.Ac_ActListActivity;
import com.cyralin.aiyouma.activity.Ac_ActSearchActivity;
import com.cyralin.aiyouma.activity.Ac_AllSortActivity;
import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.youga.aiyouma.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life tab's home page, its categories and the filtered activity list. */
@RunWith(RobolectricTestRunner.class)
public class LifeHomeJobTest {

    /**
     * mType is a static field and outlives the test inside the sandbox, so it goes back to "0"
     * along with the location property.
     */
    @After
    public void activitiesTabAgain() {
        System.clearProperty("aiyouma.location.city");
        AppApplication.mType = "0";
    }

    static HomeFragment home(Backend b) {
        // Set as "西安市"; the requests and intents below carry "西安".
        System.setProperty("aiyouma.location.city", "西安市");
        HomeFragment home = LifeCityJobTest.lifeHome();
        // Waits for more than one adapter item and for 夏日亲子摄影节 on the laid-out page, which marks
        // the first activity page as shown.
        StandIn.waitUntil("the home page", () -> home.mDragRecyclerView.getAdapter().getItemCount() > 1
                && Screens.shows(Screens.layout(home.getView()), "夏日亲子摄影节"));
        StandIn.settle(); // the header's own answer (Index/index) handled too
        // Laid out again after settle so callers reading text also see what the Index/index answer
        // put in the header.
        Screens.layout(home.getView());
        return home;
    }

    /** Picks a city in the home page's city drop-down and lets every answer be handled. */
    private static void pickCity(HomeFragment home, String city) {
        // The city name opens a drop-down popup, whose laid-out content is then tapped by the
        // city's text.
        home.mTvCityName.performClick();
        Screens.tap(Screens.layout(Screens.popup()), city);
        // settle rather than waitUntil, because callers check both the activity list and the
        // header request after a switch.
        StandIn.settle();
    }

    @Test
    public void theHomePageListsActivitiesAndGoodsAndOpensCategories() {
        Backend b = StandIn.fresh();
        HomeFragment home = home(b);
        // Featured activities in the header, 7 categories and "更多".
        assertTrue(Screens.shows(home.getView(), "孕妈瑜伽公开课"));
        assertTrue(Screens.shows(home.getView(), "育儿讲座"));
        assertFalse(Screens.shows(home.getView(), "母婴好物"));
        // "更多" starts Ac_AllSortActivity; Robolectric only records the intent, so the test opens
        // that screen itself with it.
        Screens.tap(home.getView(), "更多");
        Intent sort = Screens.next(home.getActivity());
        assertEquals(Ac_AllSortActivity.class.getName(), sort.getComponent().getClassName());
        Ac_AllSortActivity all = Screens.open(Ac_AllSortActivity.class, sort);
        Screens.tap(Screens.layout(all), "宝宝游泳");
        Intent list = Screens.next(all);
        // The category carries its id 3 and the home page's city 西安 on to the list screen.
        assertEquals("3", list.getStringExtra("id"));
        assertEquals("西安", list.getStringExtra("cityname"));

        Ac_ActListActivity acts = Screens.open(Ac_ActListActivity.class, list);
        Screens.waitFor(acts, "宝宝游泳月卡体验");
        // The list screen's request filters by the sc_id it was given.
        assertEquals("3", b.lastRequest("Activity", "screen_activity_list").get("sc_id"));
        assertTrue(Screens.shows(acts, "婴儿水育体验课"));
        assertFalse(Screens.shows(acts, "夏日亲子摄影节"));
        assertTrue(Screens.shows(acts, "宝贝游泳馆"));
        // The price filter, low to high: the cheaper activity first.
        acts.findViewById(R.id.rl_select_price).performClick();
        // The price filter's list sits in a PopupWindow, taken as the latest one the application
        // shows.
        PopupWindow prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) prices.getContentView().findViewById(R.id.lv_dialog)).performItemClick(null, 2, 2);
        // Price row 2 sends types 3 with type 2; waiting on types marks the request made after the
        // pick.
        StandIn.waitUntil("sorted", () -> "3".equals(b.lastRequest("Activity", "screen_activity_list").get("types")));
        Request sorted = b.lastRequest("Activity", "screen_activity_list");
        assertEquals("2", sorted.get("type"));
        Screens.waitFor(acts, "价格升序");
        // The row click is retried inside the wait because the sorted rows may not be in place
        // yet; the cheaper activity has id 3.
        StandIn.waitUntil("the cheaper first", () -> {
            Screens.row((RecyclerView) acts.findViewById(R.id.dragRecyclerView), 0).performClick();
            Intent first = Screens.next(acts);
            return first != null && "3".equals(first.getStringExtra("id"));
        });

        // The goods tab lists the city's goods.
        Screens.tap(Screens.layout(home.tap), "商品");
        // The goods tab asks goods/goodslist for the home page's city and shows 早教绘本礼盒 from 西安.
        StandIn.waitUntil("the goods", () -> b.lastRequest("goods", "goodslist") != null
                && Screens.shows(Screens.layout(home.getView()), "早教绘本礼盒"));
        assertEquals("西安", b.lastRequest("goods", "goodslist").get("cityname"));
        Screens.row(home.mDragRecyclerView, 0).performClick();
        assertEquals(Ac_GoodsActivity.class.getName(), Screens.nextScreen(home.getActivity()));
        home.mBtnSearch.performClick();
        assertEquals(Ac_ActSearchActivity.class.getName(), Screens.nextScreen(home.getActivity()));
    }

    @Test
    public void theHomeListPagesWithPageAndPagetimeAndTheCityPopupSwitchesCity() {
        Backend b = StandIn.fresh();
        HomeFragment home = home(b);
        Request first = b.lastRequest("Activity", "activity_list");
        // The first page goes out with pagetype up, no page and pagenumber 10.
        assertEquals("up", first.get("pagetype"));
        assertNull(first.get("page"));
        assertEquals("10", first.get("pagenumber"));

        // Scrolled to the end: the next page, at the first page's time.
        RecyclerView list = home.mDragRecyclerView;
        // Scrolling to the last item and laying out again repeats until the list asks for a second
        // activity_list page.
        StandIn.waitUntil("the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.layout(home.getView());
            return b.requests("Activity", "activity_list").size() > 1;
        });
        Request more = b.lastRequest("Activity", "activity_list");
        assertEquals("down", more.get("pagetype"));
        assertEquals("2", more.get("page"));
        // Only the shape of pagetime is checked, a yyyy-MM-dd HH:mm:ss timestamp, since its value
        // comes from the time of the first page.
        assertTrue(more.get("pagetime").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Scrolling continues until the footer shows 没有更多了, the end of the activities for 西安.
        StandIn.waitUntil("the last row", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.shows(Screens.layout(home.getView()), "没有更多了");
        });

        // One switch reloads both the activity list and the Index header for 北京.
        pickCity(home, "北京");
        assertEquals("北京", b.lastRequest("Activity", "activity_list").get("cityname"));
        assertTrue(Screens.shows(Screens.layout(home.getView()), "北京亲子乐园畅玩日"));
        assertEquals("北京", b.lastRequest("Index", "index").get("cityname"));
    }

    @Test
    public void aCityWithNothingOnOfferEmptiesTheListOnBothTabs() {
        Backend b = StandIn.fresh();
        HomeFragment home = home(b);
        // 上海 has no activities and no goods: 西安's rows go and "暂无数据" shows.
        pickCity(home, "上海");
        // 上海 has no activities, so 西安's rows must be removed, not left in place, and 暂无数据 shows.
        assertEquals("上海", b.lastRequest("Activity", "activity_list").get("cityname"));
        assertTrue(Screens.shows(Screens.layout(home.getView()), "暂无数据"));
        assertFalse(Screens.shows(home.getView(), "夏日亲子摄影节"));

        // The same on the goods tab, after 西安's goods were listed.
        Screens.tap(Screens.layout(home.tap), "商品");
        // Lets 西安's goods list arrive before the switches below start.
        StandIn.settle();
        // Going back to 西安 first puts goods rows on screen, so the 上海 switch proves they are
        // removed rather than never shown.
        pickCity(home, "西安");
        assertTrue(Screens.shows(Screens.layout(home.getView()), "早教绘本礼盒"));
        pickCity(home, "上海");
        assertEquals("上海", b.lastRequest("goods", "goodslist").get("cityname"));
        assertTrue(Screens.shows(Screens.layout(home.getView()), "暂无数据"));
        assertFalse(Screens.shows(home.getView(), "早教绘本礼盒"));
    }
}
