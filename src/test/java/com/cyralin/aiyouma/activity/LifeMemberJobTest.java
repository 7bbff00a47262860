/*
 * Screen-by-screen checks of the member area for member 1. They cover the VIP page for a member
 * and then for a guest, the my-activities screen and the home watch fragment, favourites over
 * three tabs, appointments and one appointment's details, blessings, and the wedding-car screens.
 * Each step opens a screen, waits for a known text and checks the views or the Intent a tap
 * starts. A guest is made by setting an empty UserCommon on AppApplication, after which screens
 * opened from then on load as a guest.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.circle.MyHeartActActivity;
import com.cyralin.aiyouma.ui.dialog.MessageDialog;
import com.cyralin.aiyouma.ui.fragment.HomeWatchFragment;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.Backend;
import server.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The VIP page, my activities, favourites, appointments, blessings, the wedding car. */
@RunWith(RobolectricTestRunner.class)
public class LifeMemberJobTest {

    @Test
    public void theVipPageShowsTheMembershipAndMemberPricedGoods() {
        StandIn.fresh();
        Session.logIn("13800000001");
        Ac_VipBuyActivity vip = Screens.open(Ac_VipBuyActivity.class, Screens.intent(Ac_VipBuyActivity.class));
        Screens.waitFor(vip, "超级会员");
        // Member 1 is a VIP: the page shows the tier, its expiry and the member-priced goods.
        assertTrue(Screens.shows(vip, "到期"));
        assertTrue(Screens.shows(vip, "会员价￥299.00"));
        assertTrue(Screens.shows(vip, "孕妈瑜伽公开课"));
        // A member renews: the renewal text.
        Screens.row(vip.recyclerView, 0).findViewById(R.id.iv_xu_fei).performClick();
        // The first row's iv_xu_fei opens a MessageDialog with the renewal wording. The second row
        // is a goods item and opens the goods page.
        assertTrue(Screens.dialog(MessageDialog.class).getMessageView().getText().toString().startsWith("续费爱优妈VIP年卡"));
        Screens.row(vip.recyclerView, 1).performClick();
        assertEquals(Ac_GoodsActivity.class.getName(), Screens.nextScreen(vip));

        // A guest: not a member, and opening explains how.
        AppApplication.app.setUserCommon(new UserCommon());
        // A new page is opened so it loads with the guest user; the first page still holds member
        // data.
        Ac_VipBuyActivity guest = Screens.open(Ac_VipBuyActivity.class, Screens.intent(Ac_VipBuyActivity.class));
        Screens.waitFor(guest, "游客");
        assertTrue(Screens.shows(guest, "未开通"));
        Screens.row(guest.recyclerView, 0).findViewById(R.id.iv_xu_fei).performClick();
        // For a guest, the same button's dialog offers to open the card instead of renewing it.
        assertTrue(Screens.dialog(MessageDialog.class).getMessageView().getText().toString().startsWith("开通爱优妈VIP年卡"));
    }

    @Test
    public void myActivitiesListSignUpsAndCollectedOnes() {
        StandIn.fresh();
        Session.logIn("13800000001");
        MyHeartActActivity mine = Screens.open(MyHeartActActivity.class,
                Screens.intent(MyHeartActActivity.class).putExtra("type", "1"));
        Screens.waitFor(mine, "宝宝游泳月卡体验");
        RecyclerView rows = mine.findViewById(R.id.dragRecyclerView);
        // The join icon on the first signed-up activity opens its code screen for activity "7".
        Screens.row(rows, 0).findViewById(R.id.iv_join).performClick();
        Intent code = Screens.next(mine);
        assertEquals(Ac_CodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("7", code.getStringExtra("activity_id"));

        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab lists collected activities, and tapping the first row opens details for
        // id "4".
        Screens.waitFor(mine, "孕妈瑜伽公开课");
        Screens.row(rows, 0).performClick();
        assertEquals("4", Screens.next(mine).getStringExtra("id"));

        // The home watch fragment is hosted on its own and must show the same collected activity
        // under "我收藏的活动".
        HomeWatchFragment watch = Screens.host(new HomeWatchFragment());
        StandIn.waitUntil("collected activities", () -> Screens.shows(Screens.layout(watch.getView()), "孕妈瑜伽公开课"));
        assertTrue(Screens.shows(watch.getView(), "我收藏的活动"));
    }

    @Test
    public void favouritesAppointmentsBlessingsAndTheWeddingCarShow() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Ac_Collection favourites = Screens.open(Ac_Collection.class, Screens.intent(Ac_Collection.class));
        // Favourites open on their first tab; rl_goods and al_cases switch to the goods and cases
        // tabs.
        Screens.waitFor(favourites, "孕妈瑜伽");
        favourites.rl_goods.performClick();
        Screens.waitFor(favourites, "亲子写真套餐（精修10张）");
        favourites.al_cases.performClick();
        Screens.waitFor(favourites, "森系亲子写真");
        // The cases ListView is reached through its fragment's view. Row 0 opens the case details
        // with case_id "31".
        ListView cases = favourites.fragmentCase.getView().findViewById(R.id.lv_all_order);
        cases.performItemClick(null, 0, 0);
        Intent caseIntent = Screens.next(favourites);
        assertEquals(Ac_ShopCaseDetails.class.getName(), caseIntent.getComponent().getClassName());
        assertEquals("31", caseIntent.getStringExtra("case_id"));
        // The three tabs load at once (the pager makes the next page early): the cases asked with type 3.
        List<String> types = new ArrayList<>();
        // All favorites_userlist requests are collected because several tabs load, so the last
        // request need not be the cases one.
        for (Request r : b.requests("ecshop", "favorites_userlist")) {
            types.add(r.get("type"));
        }
        assertTrue(types.toString(), types.contains("3"));

        Ac_AppointmentList appointments = Screens.open(Ac_AppointmentList.class, Screens.intent(Ac_AppointmentList.class));
        Screens.waitFor(appointments, "亲子写真套餐（精修10张）");
        // al_waiting_list switches the appointments screen to another tab, which must show the
        // swimming card.
        appointments.al_waiting_list.performClick();
        Screens.waitFor(appointments, "婴儿游泳10次卡");
        StandIn.settle(); // every tab's list answered
        ListView calledBack = null;
        // The called-back list is found by fragment type among the attached fragments. If none
        // matched, calledBack would stay null and the count check would throw.
        for (android.support.v4.app.Fragment f : appointments.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cyralin.aiyouma.fragment.FragmentEeservationOK) {
                calledBack = f.getView().findViewById(R.id.lv_all_order);
            }
        }
        // Exactly one called-back appointment, and it opens appointment "2".
        assertEquals(1, calledBack.getAdapter().getCount());
        calledBack.performItemClick(null, 0, 0);
        Intent detail = Screens.next(appointments);
        assertEquals("2", detail.getStringExtra("appointment_id"));
        Ac_ReservationDetails reservation = Screens.open(Ac_ReservationDetails.class, detail);
        // The details load later; the wait ends on code YY7310, which must be marked "已使用".
        StandIn.waitUntil("the appointment", () -> "YY7310".equals(reservation.tv_vr_code.getText().toString()));
        assertEquals("已使用", reservation.tv_vr_state.getText().toString());

        // Blessings for id "1" in shop "8" must show the stored message.
        Ac_CollectBlessing blessings = Screens.open(Ac_CollectBlessing.class,
                Screens.intent(Ac_CollectBlessing.class).putExtra("id", "1").putExtra("shopid", "8"));
        Screens.waitFor(blessings, "祝宝宝健康快乐成长！");

        Ac_OptionalMarryCar cars = Screens.open(Ac_OptionalMarryCar.class, Screens.intent(Ac_OptionalMarryCar.class));
        // The first car opens its details screen. The reservation screen must show its action bar
        // titled 一键预订.
        cars.lv_car.performItemClick(null, 0, 0);
        Intent car = Screens.next(cars);
        assertEquals(Ac_MarryCarDetails.class.getName(), car.getComponent().getClassName());
        Screens.open(Ac_MarryCarDetails.class, car);
        Ac_ReserveCar reserve = Screens.open(Ac_ReserveCar.class, Screens.intent(Ac_ReserveCar.class));
        assertEquals(View.VISIBLE, reserve.actionBarView.getVisibility());
        assertEquals("一键预订", reserve.actionBarView.getTitle().getText().toString());
    }
}
