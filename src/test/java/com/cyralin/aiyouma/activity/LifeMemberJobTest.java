package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.life.LifeUi;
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

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D10–D12: the VIP page, my activities, favourites, appointments, blessings, the wedding car. */
@RunWith(RobolectricTestRunner.class)
public class LifeMemberJobTest {

    @Test
    public void theVipPageShowsTheMembershipAndMemberPricedGoods() {
        StandIn.fresh();
        Session.logIn("13800000001");
        Ac_VipBuyActivity vip = LifeUi.open(Ac_VipBuyActivity.class, LifeUi.intent(Ac_VipBuyActivity.class));
        LifeUi.awaitText(vip, "超级会员");
        assertTrue(LifeUi.shows(vip, "到期"));
        assertTrue(LifeUi.shows(vip, "会员价￥299.00"));
        assertTrue(LifeUi.shows(vip, "孕妈瑜伽公开课"));
        // A member renews: the renewal text.
        LifeUi.row(vip.recyclerView, 0).findViewById(R.id.iv_xu_fei).performClick();
        assertTrue(((MessageDialog) LifeUi.dialog()).getMessageView().getText().toString().startsWith("续费爱优妈VIP年卡"));
        LifeUi.row(vip.recyclerView, 1).performClick();
        assertEquals(Ac_GoodsActivity.class.getName(), LifeUi.nextScreen(vip));

        // A guest: not a member, and opening explains how.
        AppApplication.app.setUserCommon(new UserCommon());
        Ac_VipBuyActivity guest = LifeUi.open(Ac_VipBuyActivity.class, LifeUi.intent(Ac_VipBuyActivity.class));
        LifeUi.awaitText(guest, "游客");
        assertTrue(LifeUi.shows(guest, "未开通"));
        LifeUi.row(guest.recyclerView, 0).findViewById(R.id.iv_xu_fei).performClick();
        assertTrue(((MessageDialog) LifeUi.dialog()).getMessageView().getText().toString().startsWith("开通爱优妈VIP年卡"));
    }

    @Test
    public void myActivitiesListSignUpsAndCollectedOnes() {
        StandIn.fresh();
        Session.logIn("13800000001");
        MyHeartActActivity mine = LifeUi.open(MyHeartActActivity.class,
                LifeUi.intent(MyHeartActActivity.class).putExtra("type", "1"));
        LifeUi.awaitText(mine, "宝宝游泳月卡体验");
        RecyclerView rows = (RecyclerView) mine.findViewById(R.id.dragRecyclerView);
        LifeUi.row(rows, 0).findViewById(R.id.iv_join).performClick();
        Intent code = LifeUi.next(mine);
        assertEquals(Ac_CodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("7", code.getStringExtra("activity_id"));

        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).select();
        LifeUi.awaitText(mine, "孕妈瑜伽公开课");
        LifeUi.row(rows, 0).performClick();
        assertEquals("4", LifeUi.next(mine).getStringExtra("id"));

        HomeWatchFragment watch = LifeUi.host(new HomeWatchFragment());
        StandIn.waitUntil("collected activities", () -> LifeUi.shows(LifeUi.layout(watch.getView()), "孕妈瑜伽公开课"));
        assertTrue(LifeUi.shows(watch.getView(), "我收藏的活动"));
    }

    @Test
    public void favouritesAppointmentsBlessingsAndTheWeddingCarShow() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Ac_Collection favourites = LifeUi.open(Ac_Collection.class, LifeUi.intent(Ac_Collection.class));
        LifeUi.awaitText(favourites, "孕妈瑜伽");
        favourites.rl_goods.performClick();
        LifeUi.awaitText(favourites, "亲子写真套餐（精修10张）");
        favourites.al_cases.performClick();
        LifeUi.awaitText(favourites, "森系亲子写真");
        ListView cases = (ListView) favourites.fragmentCase.getView().findViewById(R.id.lv_all_order);
        cases.performItemClick(null, 0, 0);
        Intent caseIntent = LifeUi.next(favourites);
        assertEquals(Ac_ShopCaseDetails.class.getName(), caseIntent.getComponent().getClassName());
        assertEquals("31", caseIntent.getStringExtra("case_id"));
        assertEquals("3", b.lastRequest("ecshop", "favorites_userlist").get("type"));

        Ac_AppointmentList appointments = LifeUi.open(Ac_AppointmentList.class, LifeUi.intent(Ac_AppointmentList.class));
        LifeUi.awaitText(appointments, "亲子写真套餐（精修10张）");
        appointments.al_waiting_list.performClick();
        LifeUi.awaitText(appointments, "婴儿游泳10次卡");
        ListView calledBack = null;
        for (android.support.v4.app.Fragment f : appointments.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cyralin.aiyouma.fragment.FragmentEeservationOK) {
                calledBack = (ListView) f.getView().findViewById(R.id.lv_all_order);
            }
        }
        assertEquals(1, calledBack.getAdapter().getCount());
        calledBack.performItemClick(null, 0, 0);
        Intent detail = LifeUi.next(appointments);
        assertEquals("2", detail.getStringExtra("appointment_id"));
        Ac_ReservationDetails reservation = LifeUi.open(Ac_ReservationDetails.class, detail);
        StandIn.waitUntil("the appointment", () -> "YY7310".equals(reservation.tv_vr_code.getText().toString()));
        assertEquals("已使用", reservation.tv_vr_state.getText().toString());

        Ac_CollectBlessing blessings = LifeUi.open(Ac_CollectBlessing.class,
                LifeUi.intent(Ac_CollectBlessing.class).putExtra("id", "1").putExtra("shopid", "8"));
        LifeUi.awaitText(blessings, "祝宝宝健康快乐成长！");

        Ac_OptionalMarryCar cars = LifeUi.open(Ac_OptionalMarryCar.class, LifeUi.intent(Ac_OptionalMarryCar.class));
        cars.lv_car.performItemClick(null, 0, 0);
        Intent car = LifeUi.next(cars);
        assertEquals(Ac_MarryCarDetails.class.getName(), car.getComponent().getClassName());
        LifeUi.open(Ac_MarryCarDetails.class, car);
        Ac_ReserveCar reserve = LifeUi.open(Ac_ReserveCar.class, LifeUi.intent(Ac_ReserveCar.class));
        assertEquals(View.VISIBLE, reserve.actionBarView.getVisibility());
        assertEquals("一键预订", reserve.actionBarView.getTitle().getText().toString());
    }
}
