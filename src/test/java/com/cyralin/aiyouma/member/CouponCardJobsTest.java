package com.cyralin.aiyouma.member;

import android.content.Intent;
import android.view.ViewGroup;

import com.cyralin.aiyouma.activity.Ac_ActListActivity;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.newui.newFragment.MySelfFragment;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.circle.CouponDetailActivity;
import com.cyralin.aiyouma.ui.activity.circle.CouponMessageActivity;
import com.cyralin.aiyouma.ui.activity.circle.MyCouponActivity;
import com.cyralin.aiyouma.ui.activity.member.CardBagActivity;
import com.cyralin.aiyouma.ui.activity.member.CardBagHomeActivity;
import com.cyralin.aiyouma.ui.activity.member.CardDetailActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.youga.aiyouma.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.next;
import static com.cyralin.aiyouma.support.Screens.open;
import static com.cyralin.aiyouma.support.Screens.shows;
import static com.cyralin.aiyouma.support.Screens.tap;
import static com.cyralin.aiyouma.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coupons and member cards, from the "mine" tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CouponCardJobsTest {

    private Backend b;

    @Before
    public void setUp() {
        b = StandIn.fresh();
    }

    /** The main screen on its "mine" tab for member 1, its record loaded. */
    private MySelfFragment mineTab(Ac_MainActivity main) {
        // Logging in comes before the tab click, so the tab's member request is made for this
        // member.
        Session.logIn("13800000001");
        main.findViewById(R.id.ll_mine).performClick();
        // Waiting for the request before looking up the fragment ensures the tab has been opened.
        // The second wait then makes sure its answer has been drawn.
        StandIn.waitUntil("the member record", () -> !b.requests("usermessage", "member_old").isEmpty());
        MySelfFragment mine = Screens.fragment(main, MySelfFragment.class);
        StandIn.waitUntil("its answer", () -> shows(mine.getView(), "小雨妈妈"));
        return mine;
    }

    @Test
    public void couponsByStatusTheRulesAndUsingOne() {
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        MySelfFragment mine = mineTab(main);
        assertTrue(b.check("isticket", b.state().memberByPhone("13800000001")));
        mine.getView().findViewById(R.id.ll_coupon).performClick();
        MyCouponActivity coupons = open(MyCouponActivity.class, next(main, MyCouponActivity.class));
        StandIn.waitUntil("the usable coupons", () -> shows(coupons, "游泳体验免费券") && shows(coupons, "亲子活动八五折券"));
        // 亲子活动九折券 is a used coupon: it appears only after switching to 已使用.
        assertFalse(shows(coupons, "亲子活动九折券"));
        assertFalse("listed coupons are claimed", b.check("isticket", b.state().memberByPhone("13800000001")));

        // Each tab switch is checked both ways: the new tab's coupon must appear and the previous
        // tab's coupon must be gone. This proves the list is replaced rather than appended to.
        tap(coupons, "已使用");
        StandIn.waitUntil("the used coupons", () -> shows(coupons, "亲子活动九折券") && !shows(coupons, "游泳体验免费券"));
        tap(coupons, "已过期");
        StandIn.waitUntil("the expired coupons", () -> shows(coupons, "瑜伽课八折券") && !shows(coupons, "亲子活动九折券"));

        ActionBarView bar = coupons.findViewById(net.cgsoft.widget.R.id.action_bar);
        // The rules entry is the second child of the action bar's right menu.
        tap(((ViewGroup) bar.getRightMenu()).getChildAt(1));
        CouponMessageActivity rules = open(CouponMessageActivity.class, next(coupons, CouponMessageActivity.class));
        StandIn.waitUntil("the rules", () -> shows(rules, "优惠券怎么领取？"));
        // The first question's answer must already be visible without tapping it.
        assertTrue("the first answer is open", shows(rules, "参加平台活动或商家发放后，优惠券会自动放入“我的优惠券”。"));

        // The list is still on 已过期 here, so it is switched back before a usable coupon can be
        // tapped.
        tap(coupons, "未使用");
        StandIn.waitUntil("the usable coupons again", () -> shows(coupons, "游泳体验免费券"));
        tap(coupons, "游泳体验免费券");
        CouponDetailActivity detail = open(CouponDetailActivity.class, next(coupons, CouponDetailActivity.class));
        assertTrue(shows(detail, "宝贝游泳馆--活动免费券"));
        // For this free coupon, tv_zhe holds 免费 instead of a discount figure.
        assertEquals("免费", text(detail, R.id.tv_zhe));
        detail.findViewById(R.id.tv_use).performClick();
        Ac_ActListActivity activities = open(Ac_ActListActivity.class, next(detail, Ac_ActListActivity.class));
        StandIn.waitUntil("the activities taking the coupon", () -> !b.requests("Activity", "screen_activity_list").isEmpty());
        // The activity list is asked for with ticketid "2", the id of 游泳体验免费券. CouponCardRulesTest
        // uses the same id to mark that coupon used.
        assertEquals("2", b.lastRequest("Activity", "screen_activity_list").get("ticketid"));
    }

    @Test
    public void memberCardsACardsHomeAndItsHistory() {
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        MySelfFragment mine = mineTab(main);
        mine.getView().findViewById(R.id.ll_my_card_bag).performClick();
        Intent bag = next(main, CardBagActivity.class);
        // The card bag receives the member's phone number as its member_name extra.
        assertEquals("13800000001", bag.getStringExtra("member_name"));
        CardBagActivity cards = open(CardBagActivity.class, bag);
        StandIn.waitUntil("the cards", () -> shows(cards, "爱优妈亲子摄影会员卡") && shows(cards, "宝贝游泳馆会员卡"));
        // A long card number is shown spaced into groups; CouponCardRulesTest checks that rule on
        // its own.
        assertTrue(shows(cards, "623061   2345   67"));
        tap(cards, "爱优妈亲子摄影会员卡");
        CardBagHomeActivity home = open(CardBagHomeActivity.class, next(cards, CardBagHomeActivity.class));
        assertTrue(shows(home, "320"));
        assertTrue(shows(home, "1500.00"));
        assertTrue(shows(home, "13800000001"));
        tap(home, "明细");
        CardDetailActivity detail = open(CardDetailActivity.class, next(home, CardDetailActivity.class));
        // 明细 opens on the points history, with +200 and -80 entries, before any tab is tapped.
        StandIn.waitUntil("the points", () -> shows(detail, "+200") && shows(detail, "-80"));
        tap(detail, "充值明细");
        StandIn.waitUntil("the top-ups", () -> shows(detail, "充值金额1000 赠送金额200") && shows(detail, "+1200"));
        tap(detail, "红包明细");
        StandIn.waitUntil("the red packets", () -> shows(detail, "开卡红包") && shows(detail, "红包抵扣"));
        // After switching to red packets, the points entry +200 must be gone, so each tab shows
        // only its own kind.
        assertFalse(shows(detail, "+200"));
    }
}
