/*
 * Pins the numbers and states behind the life screens, one rule per test. The rules are the dates
 * and places on the activity page and the pay screen, and the join button's text and colour for
 * each sign-up state. They also cover percentage and free-entry coupons, a VIP-free activity, the
 * goods order sums, a paid order split into shop orders, and how the message list pages: relative
 * to the first page's time, with refused and failed pages. The tests reuse the job tests' helpers
 * and check both views and the Backend's requests or state. monthDay builds dates relative to
 * today, so the expected lines move with the run date.
 */
package com.cyralin.aiyouma.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.fragment.Frg_AllOrder;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.model.CouponBean;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.youga.aiyouma.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.Backend;
import server.Life;
import server.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the life tab's screens rest on: the activity's time line and places, the sign-up button,
 * the coupon choice, the order sums, the order split into shop orders, and paging at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeRulesTest {

    /**
     * Today plus days, formatted MM-dd in the default time zone. Calendar carries over months and
     * years, so 3 days after 12-30 gives 01-02.
     */
    private static String monthDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("MM-dd").format(c.getTime());
    }

    /**
     * Reads a plain colour background; any other drawable type throws ClassCastException.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void theTimeLineAndThePlacesLeftAreShown() {
        StandIn.fresh();
        Session.logIn("13800000003");
        AC_ActDetailsActivity full = LifeActivityJobTest.activityPage("3");
        // Activity 3 runs 14:05 to 15:00 on a single day three days ahead. The date is written on
        // both sides, with two spaces around the time and around "至".
        String line = monthDay(3) + "  14:05  至  " + monthDay(3) + "  15:00";
        assertTrue(Screens.shows(full, line));
        // Activity 3 is full, 0 places left with 10 signed up. Activity 10 spans two days and has
        // 19 left.
        assertTrue(Screens.shows(full, "/还剩0个名额"));
        assertTrue(Screens.shows(full, "已报名10人"));
        AC_ActDetailsActivity open = LifeActivityJobTest.activityPage("10");
        assertTrue(Screens.shows(open, monthDay(20) + "  08:00  至  " + monthDay(21) + "  16:00"));
        assertTrue(Screens.shows(open, "/还剩19个名额"));
        // The pay screen writes the same line.
        open.mRlGotoJoin.performClick();
        Ac_ActPayfor_Activity pay = Screens.open(Ac_ActPayfor_Activity.class, Screens.next(open, Ac_ActPayfor_Activity.class));
        // The pay screen's tvTime must match the page's line character for character.
        assertEquals(monthDay(20) + "  08:00  至  " + monthDay(21) + "  16:00", pay.tvTime.getText().toString());
    }

    @Test
    public void theSignUpButtonFollowsRegistrationAndStatus() {
        StandIn.fresh();
        Session.logIn("13800000001");
        // The colours come from resources, so the checks follow the app's colour values and not
        // fixed numbers.
        int primary = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.colorPrimary);
        int grey = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.c666666);
        // Signed up (activity 7, closed for sign-up meanwhile): "已报名" wins.
        AC_ActDetailsActivity signedUp = LifeActivityJobTest.activityPage("7");
        // Being signed up wins over the closed state: the button reads "已报名" and is grey.
        assertEquals("已报名", signedUp.mTvGotoJoin.getText().toString());
        assertEquals(grey, background(signedUp.mRlGotoJoin));
        AC_ActDetailsActivity full = LifeActivityJobTest.activityPage("3");
        assertEquals("已报满", full.mTvGotoJoin.getText().toString());
        assertEquals(grey, background(full.mRlGotoJoin));
        // A full activity's grey button starts no screen.
        full.mRlGotoJoin.performClick();
        assertNull(Screens.next(full));
        assertEquals("已结束", LifeActivityJobTest.activityPage("6").mTvGotoJoin.getText().toString());
        // Only an open activity gets the primary colour and "立即抢购".
        AC_ActDetailsActivity open = LifeActivityJobTest.activityPage("1");
        assertEquals("立即抢购", open.mTvGotoJoin.getText().toString());
        assertEquals(primary, background(open.mRlGotoJoin));
        // A guest is asked to log in instead.
        AppApplication.app.setUserCommon(new UserCommon());
        open.mRlGotoJoin.performClick();
        // Idling lets the dialog fragment commit before it is looked up by tag. Instead of the pay
        // screen, an AlertDialogFragment appears for the guest.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(Screens.next(open));
        assertNotNull(open.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment"));
    }

    @Test
    public void aCouponDiscountsTheFeeOnATenPointScaleAndAFreeCouponMakesItFree() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Ac_ActPayfor_Activity pay = LifeActivityJobTest.payScreen("1");
        // Member 1 has one usable coupon for activity 1, whose fee is ￥100.00.
        assertEquals("1张可用", pay.tvCoupon.getText().toString());
        assertEquals("￥100.00", pay.mTvPrice.getText().toString());
        pay.lLCoupon.performClick();
        PopupWindow coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup fills its list after opening, so each poll lays it out until the coupon name
        // shows.
        StandIn.waitUntil("the coupons", () -> Screens.shows(Screens.layout(coupons.getContentView()), "亲子活动八五折券"));
        assertTrue(Screens.shows(coupons.getContentView(), "可用优惠券\t(1)"));
        // The coupon tapped, then confirmed: 100 × 8.5 / 10.
        Screens.row((RecyclerView) coupons.getContentView().findViewById(R.id.recyclerView), 0).performClick();
        // Tapping the row only selects the coupon; rl_send_message confirms it. 8.5 on the
        // ten-point scale gives 100 × 8.5 / 10 = 85.0, a saving of 15.0. The discounted price
        // prints one decimal, while the full fee prints two.
        coupons.getContentView().findViewById(R.id.rl_send_message).performClick();
        assertEquals("8.5折", pay.tvCoupon.getText().toString());
        assertEquals("￥85.0", pay.mTvPrice.getText().toString());
        assertEquals("已优惠：￥15.0", pay.tvYouhui.getText().toString());
        pay.tvName.setText("小雨妈妈");
        pay.tvSubmit.performClick();
        StandIn.waitUntil("the order", () -> b.lastRequest("Activity", "ask_pay") != null);
        // The order carries the chosen coupon's ticketid "1".
        assertEquals("1", b.lastRequest("Activity", "ask_pay").get("ticketid"));

        // Nothing chosen: back to the fee.
        pay.success(-1, null);
        // success(-1, null) is the coupon callback with nothing chosen, called directly; it
        // restores the coupon count and the full fee.
        assertEquals("1张可用", pay.tvCoupon.getText().toString());
        assertEquals("￥100.00", pay.mTvPrice.getText().toString());

        // A free-entry coupon brought from the coupon screen: nothing to pay, signed up at once.
        CouponBean.Data free = new Gson().fromJson("{\"id\":\"2\",\"ticketid\":\"2\",\"type\":\"0\",\"discount\":\"0\"}", CouponBean.Data.class);
        AC_ActDetailsActivity page = Screens.open(AC_ActDetailsActivity.class,
                Screens.intent(AC_ActDetailsActivity.class).putExtra("id", "11").putExtra("data", free));
        StandIn.settle(); // its answer handled: the button says 立即抢购 before it too
        assertEquals("立即抢购", page.mTvGotoJoin.getText().toString());
        page.mRlGotoJoin.performClick();
        Ac_ActPayfor_Activity freePay = Screens.open(Ac_ActPayfor_Activity.class, Screens.next(page, Ac_ActPayfor_Activity.class));
        // Activity 11's fee of 20 drops to 0.0, so the saving shown is the whole 20.0.
        assertEquals("活动免费券", freePay.tvCoupon.getText().toString());
        assertEquals("￥0.0", freePay.mTvPrice.getText().toString());
        assertEquals("已优惠：￥20.0", freePay.tvYouhui.getText().toString());
        freePay.tvName.setText("小雨妈妈");
        freePay.tvSubmit.performClick();
        StandIn.waitUntil("signed up", freePay::isFinishing);
        // After the free sign-up, the Backend's second coupon is marked used with "1".
        assertEquals("1", server.CouponArea.coupons(b.state()).coupons.get(1).used);

        // A VIP-free activity costs a VIP nothing.
        Ac_ActPayfor_Activity vip = LifeActivityJobTest.payScreen("4");
        // For VIP member 1, activity 4 costs ￥0.00 and the discount message is shown.
        assertEquals("￥0.00", vip.mTvPrice.getText().toString());
        assertEquals(View.VISIBLE, vip.lLYouHuiMessage.getVisibility());
    }

    @Test
    public void theOrderSumsFollowPriceQuantityAndMembership() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        Ac_Order_AffrimActivity towels = LifeGoodsJobTest.confirmation(
                Screens.intent(Ac_Order_AffrimActivity.class).putExtra("good_id", "3"));
        // Goods 3 costs 49.9, and 57.9 to pay leaves 8.0 postage. ivLose at quantity 1 keeps it at
        // 1. Two adds make 3: 3 × 49.9 = 149.7, plus 8 = 157.7.
        assertEquals("49.9", towels.tvGoodsTotal.getText().toString());
        assertEquals("57.9", towels.mTvReallyPrice.getText().toString());
        towels.ivLose.performClick();
        assertEquals("1", towels.tvNumber.getText().toString());
        towels.ivAdd.performClick();
        towels.ivAdd.performClick();
        assertEquals("x3", towels.tvSelectCount.getText().toString());
        assertEquals("149.7", towels.tvGoodsTotal.getText().toString());
        assertEquals("157.7", towels.mTvReallyPrice.getText().toString());
        // Ten more taps from 3 stop at 10: 10 × 49.9 = 499, plus 8 = 507.0.
        for (int i = 0; i < 10; i++) {
            towels.ivAdd.performClick();
        }
        assertEquals("10", towels.tvNumber.getText().toString());
        assertEquals("507.0", towels.mTvReallyPrice.getText().toString());

        // A member pays the member price; a member's first order costs only the postage.
        Session.logIn("13800000001");
        Ac_Order_AffrimActivity member = LifeGoodsJobTest.confirmation(
                Screens.intent(Ac_Order_AffrimActivity.class).putExtra("good_id", "1"));
        // Member 1 pays the 299 member price for goods 1; two items make 598 plus 10 postage, or
        // 608.0.
        assertEquals("299.0", member.tvGoodOnePrice.getText().toString());
        member.ivAdd.performClick();
        assertEquals("608.0", member.mTvReallyPrice.getText().toString());
        // Member 3 is made a VIP on the Backend before logging in again. Their first order then
        // hides ivAdd, sets the goods total to 0.00 and leaves only the 10.0 postage.
        b.state().member("3").is_vip = "1";
        Session.logIn("13800000003");
        Ac_Order_AffrimActivity first = LifeGoodsJobTest.confirmation(
                Screens.intent(Ac_Order_AffrimActivity.class).putExtra("good_id", "1"));
        assertEquals(View.VISIBLE, first.mIvVipFirstZero.getVisibility());
        assertEquals(View.GONE, first.ivAdd.getVisibility());
        assertEquals("0.00", first.tvGoodsTotal.getText().toString());
        assertEquals("10.0", first.mTvReallyPrice.getText().toString());
    }

    @Test
    public void aPaidOrderIsSplitIntoItsShopOrders() {
        StandIn.fresh();
        Session.logIn("13800000001");
        Frg_AllOrder all = Screens.host(new Frg_AllOrder());
        ListView list = all.getView().findViewById(R.id.lv_all_order);
        // Frg_AllOrder is hosted alone and must list three rows. getView(i, null, list) builds
        // each row from the adapter without scrolling.
        StandIn.waitUntil("all orders", () -> list.getAdapter().getCount() == 3);
        for (int i = 1; i <= 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Rows 1 and 2 are the two shop orders of one paid order: same number, same total, no
            // pay button. Row 0 is unpaid and offers both pay and cancel.
            assertEquals("订单号：P20240001", ((TextView) row.findViewById(R.id.myorder_sn)).getText().toString());
            assertEquals("合计：￥378.80", ((TextView) row.findViewById(R.id.myorder_total)).getText().toString());
            assertEquals(View.GONE, row.findViewById(R.id.myorder_pay).getVisibility());
        }
        View unpaid = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.myorder_pay).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.myorder_cancel).getVisibility());
    }

    /** The message list of activity id, once it shows the given text. */
    private static Ac_ActCommentListActivity messages(String id, String shown) {
        // Opens the list with store_id "1" and returns once the given text shows.
        Ac_ActCommentListActivity list = Screens.open(Ac_ActCommentListActivity.class,
                Screens.intent(Ac_ActCommentListActivity.class).putExtra("id", id).putExtra("store_id", "1"));
        Screens.waitFor(list, shown);
        return list;
    }

    @Test
    public void aNextPageIsTakenAtTheFirstPagesTimeSoNewMessagesDoNotShiftIt() {
        Backend b = StandIn.fresh();
        Ac_ActCommentListActivity list = messages("1", "期待活动！");
        // The first page is requested with pagetype "up".
        assertEquals("up", b.lastRequest("Activity", "massage_list").get("pagetype"));
        // Someone writes after the first page came.
        Life.Message later = new Life.Message();
        later.id = "99";
        later.activity_id = "1";
        later.member_id = "5";
        later.massage = "后来的留言";
        // The later message's addtime is built from server.State.date with "@+1" and a time of
        // day.
        later.addtime = server.State.date("@+1") + " 00:00:00";
        Life.of(b.state()).messages.add(later);
        RecyclerView rows = list.mDragRecyclerView;
        // Each poll scrolls to the last row and lays the list out, which brings in the next page
        // at the end, until a second request is recorded.
        StandIn.waitUntil("the second page", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            Screens.layout(list);
            return b.requests("Activity", "massage_list").size() > 1;
        });
        // The next page is requested with pagetype "down" and page "2".
        assertEquals("down", b.lastRequest("Activity", "massage_list").get("pagetype"));
        assertEquals("2", b.lastRequest("Activity", "massage_list").get("page"));
        StandIn.waitUntil("the end", () -> Screens.shows(list, "没有更多了"));
        // A first-page message appears exactly once and the later message not at all, so page 2
        // was counted from the first page's time.
        assertEquals(1, Screens.texts(Screens.layout(list), "请问可以带两个宝宝吗？").size());
        assertFalse(Screens.shows(list, "后来的留言"));
    }

    @Test
    public void aRefusedPageOfRepliesShowsTheServersMessage() {
        Backend b = StandIn.fresh();
        Ac_ActCommentListActivity list = messages("1", "期待活动！");
        // The replies request now answers with a failure, and the popup must show the server's
        // message text.
        b.override("Activity", "massage_child_list", r -> Reply.fail("留言不存在"));
        Screens.tap(Screens.layout(list), "查看2条回复");
        PopupWindow replies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.waitUntil("the refusal", () -> Screens.shows(Screens.layout(replies.getContentView()), "留言不存在"));
    }

    @Test
    public void aListWithoutRowsSaysSoAndAFailedNextPageIsAskedAgainOnATap() {
        Backend b = StandIn.fresh();
        // Activity 2 has no messages, and the list says "暂无留言".
        Ac_ActCommentListActivity none = messages("2", "暂无留言");

        Ac_ActCommentListActivity list = messages("1", "期待活动！");
        // The next massage_list request fails, so scrolling to the end brings up the retry footer.
        b.failNext("Activity", "massage_list");
        RecyclerView rows = list.mDragRecyclerView;
        StandIn.waitUntil("the failed page", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            Screens.layout(list);
            return Screens.shows(list, "加载失败，点击重试");
        });
        // The count is taken before the tap, to show the tap sends exactly one more request, again
        // for page "2", after which the list reaches its end.
        int asked = b.requests("Activity", "massage_list").size();
        Screens.tap(list, "加载失败，点击重试");
        StandIn.waitUntil("the end", () -> Screens.shows(Screens.layout(list), "没有更多了"));
        assertEquals(asked + 1, b.requests("Activity", "massage_list").size());
        assertEquals("2", b.lastRequest("Activity", "massage_list").get("page"));
    }
}
