package com.cyralin.aiyouma.member;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.circle.MyCouponActivity;
import com.cyralin.aiyouma.ui.activity.member.CardBagActivity;
import com.cyralin.aiyouma.ui.activity.member.CardBagHomeActivity;
import com.cyralin.aiyouma.ui.activity.member.CardDetailActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Backend;
import server.CouponArea;

import static com.cyralin.aiyouma.support.Screens.next;
import static com.cyralin.aiyouma.support.Screens.open;
import static com.cyralin.aiyouma.support.Screens.row;
import static com.cyralin.aiyouma.support.Screens.shows;
import static com.cyralin.aiyouma.support.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon list's order and status icons; card numbers and the card history split. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CouponCardRulesTest {

    /**
     * Replaced before each test together with the login, so both tests start from the same data.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = StandIn.fresh();
        Session.logIn("13800000001");
    }

    /**
     * getCreatedFromResId reports which resource the drawable was loaded from, so the result can
     * be compared directly with R.drawable ids.
     */
    private static int icon(MyCouponActivity coupons, String name) {
        ImageView icon = row(coupons.getWindow().getDecorView(), name).findViewById(R.id.iv_coupon_date);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Positions are comparable only between rows that share a parent, as the two usable coupons
     * do.
     */
    private static int rowIndex(MyCouponActivity coupons, String name) {
        View row = row(coupons.getWindow().getDecorView(), name);
        return ((ViewGroup) row.getParent()).indexOfChild(row);
    }

    @Test
    public void usableCouponsExpiringFirstComeFirstAndAUsedOneLeavesTheList() {
        MyCouponActivity coupons = open(MyCouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class));
        StandIn.waitUntil("the usable coupons", () -> shows(coupons, "游泳体验免费券") && shows(coupons, "亲子活动八五折券"));
        // 游泳体验免费券 expires first, so it must come above 亲子活动八五折券. It also carries the
        // ji_jiang_out_date icon, while the later one carries zui_xin.
        assertTrue(rowIndex(coupons, "游泳体验免费券") < rowIndex(coupons, "亲子活动八五折券"));
        assertEquals(R.drawable.ji_jiang_out_date, icon(coupons, "游泳体验免费券"));
        assertEquals(R.drawable.zui_xin, icon(coupons, "亲子活动八五折券"));

        assertTrue(CouponArea.use(b.state(), b.state().memberByPhone("13800000001"), "2"));
        tap(coupons, "已使用");
        // The used tab now holds coupon 2 next to 亲子活动九折券, which was already used.
        StandIn.waitUntil("the used coupons", () -> shows(coupons, "游泳体验免费券") && shows(coupons, "亲子活动九折券"));
        assertEquals(R.drawable.already_use, icon(coupons, "游泳体验免费券"));
        tap(coupons, "已过期");
        StandIn.waitUntil("the expired coupons", () -> shows(coupons, "瑜伽课八折券"));
        assertEquals(R.drawable.already_date_iocn, icon(coupons, "瑜伽课八折券"));
        tap(coupons, "未使用");
        // Back on 未使用, coupon 2 must be missing while the other usable coupon remains.
        StandIn.waitUntil("the usable coupons again", () -> shows(coupons, "亲子活动八五折券") && !shows(coupons, "游泳体验免费券"));
    }

    @Test
    public void longCardNumbersAreSpacedAndTheHistoryIsSplitByKind() {
        CardBagActivity cards = open(CardBagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardBagActivity.class).putExtra("member_name", "13800000001"));
        // The long number is shown as groups of 6, 4 and 2 digits separated by three spaces. The
        // eight-digit 88881234 is shown unspaced.
        StandIn.waitUntil("the cards", () -> shows(cards, "623061   2345   67") && shows(cards, "88881234"));
        tap(cards, "爱优妈亲子摄影会员卡");
        CardBagHomeActivity home = open(CardBagHomeActivity.class, next(cards, CardBagHomeActivity.class));
        tap(home, "明细");
        CardDetailActivity detail = open(CardDetailActivity.class, next(home, CardDetailActivity.class));
        StandIn.waitUntil("the points", () -> shows(detail, "拍摄消费送积分") && shows(detail, "积分兑换相框"));
        // The points tab, shown first, must hold neither spending nor red-packet entries.
        assertFalse(shows(detail, "亲子套系加洗") || shows(detail, "开卡红包"));
        tap(detail, "消费明细");
        StandIn.waitUntil("the spending", () -> shows(detail, "亲子套系加洗") && shows(detail, "-300.00"));
        // Spending amounts carry two decimals and a sign, and points and red-packet entries are
        // gone.
        assertFalse(shows(detail, "拍摄消费送积分") || shows(detail, "红包抵扣"));
        tap(detail, "红包明细");
        // Red-packet amounts use the same signed two-decimal form, with spending entries removed.
        StandIn.waitUntil("the red packets", () -> shows(detail, "+50.00") && shows(detail, "-20.00"));
        assertFalse(shows(detail, "亲子套系加洗"));
    }
}
