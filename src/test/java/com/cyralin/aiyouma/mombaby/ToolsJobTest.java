package com.cyralin.aiyouma.mombaby;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.aiyouma.fragment.product.FragmentProductBaby;
import com.cyralin.aiyouma.fragment.product.FragmentProductMather;
import com.cyralin.aiyouma.newui.newActivity.MyStateActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.baby.NoBabyActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.aiyouma.ui.activity.tools.CalenderActivity;
import com.cyralin.aiyouma.ui.activity.tools.HeightAndWightActivity;
import com.cyralin.aiyouma.ui.activity.tools.MoreToolsActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductTimeActivity;
import com.cyralin.aiyouma.ui.activity.tools.VaccineTimeActivity;
import com.cyralin.aiyouma.ui.activity.user.UserStatusActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.State;
import server.StudioArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The tools hub and the tools. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobTest {

    @Test
    public void theHubAsksAGuestToLogInAndOpensEachToolForAMember() {
        Backend b = StandIn.fresh();
        // Stored before the hub is opened; the guest hub below is checked as it appears for this
        // type.
        SpUtil.setStringSharedPerference("type", "1");
        MoreToolsActivity guest = Screens.open(MoreToolsActivity.class);
        // this type hides the vaccine tile, and its name is clipped away with it (checked as laid out
        // on the screen: Screens.layout's larger window would put tiles outside the screen)
        assertFalse(Screens.find(guest.getWindow().getDecorView(), "疫苗时间表").getGlobalVisibleRect(new Rect()));
        // A guest tapping a tool gets the alert dialog fragment, and no screen is started.
        Screens.tap(guest.findViewById(R.id.iv_product));
        assertNotNull(guest.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment"));
        assertTrue(Screens.takeStarted().isEmpty());

        Session.logIn("13800000003");
        // An album for member 3 is added to the backend before the hub opens, so the album screen
        // reached from the hub has a named album to list.
        JsonObject album = new JsonObject();
        album.addProperty("id", "7");
        album.addProperty("member_id", "3");
        album.addProperty("albumname", "乐乐满月照");
        album.addProperty("coverimg", "/img/300x200/album.png");
        StudioArea.studio(b.state()).albums.add(album);
        MoreToolsActivity hub = Screens.open(MoreToolsActivity.class);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_vaccine_time).getVisibility());
        for (String name : new String[] {"待产包", "产检时间表", "疫苗时间表", "我的状态", "微相册", "身高体重", "孕育日历"}) {
            TextView label = Screens.find(hub.getWindow().getDecorView(), name);
            Rect seen = new Rect();
            // A label counts as shown only when its whole height is on screen, not just part of
            // it.
            assertTrue(name, label.getGlobalVisibleRect(seen) && seen.height() == label.getHeight());
        }
        // Tiles and tool screens are parallel arrays tapped in order; photos keeps only the last
        // started intent, so the album tile must stay last for that intent to open the album
        // screen below.
        int[] tiles = {R.id.iv_product, R.id.iv_product_time, R.id.iv_vaccine_time, R.id.iv_tools_height,
                R.id.iv_tools_calender, R.id.iv_tools_photo};
        Class<?>[] tools = {ProductActivity.class, ProductTimeActivity.class, VaccineTimeActivity.class,
                HeightAndWightActivity.class, CalenderActivity.class, Ac_SmallPhotos.class};
        Intent photos = null;
        for (int i = 0; i < tiles.length; i++) {
            Screens.tap(hub.findViewById(tiles[i]));
            photos = Screens.next(hub, tools[i]);
        }
        Ac_SmallPhotos albums = Screens.open(Ac_SmallPhotos.class, photos);
        Screens.waitFor(albums, "乐乐满月照");
        Screens.tap(hub.findViewById(R.id.iv_status));
        // The status tile opens the status screen with isHome set to true.
        assertTrue(Screens.next(hub, UserStatusActivity.class).getBooleanExtra("isHome", false));
    }

    @Test
    public void theHospitalBagListKeepsWhatIsPackedAddedAndDeleted() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        ProductActivity bag = Screens.open(ProductActivity.class);
        View mother = Screens.fragment(bag, FragmentProductMather.class).getView();
        // The list arrives asynchronously; the item appearing in the to-pack list is the sign that
        // it has loaded.
        StandIn.waitUntil("the mother's list", () -> Screens.find(mother.findViewById(R.id.noRecyclerView), "产妇卫生巾") != null);
        StandIn.settle(); // the baby's list answered too
        assertTrue(Screens.find(Screens.fragment(bag, FragmentProductBaby.class).getView(), "纸尿裤NB码") != null);

        // Ticking an item's select area moves it from the to-pack list to the packed list.
        Screens.tap(Screens.row(mother.findViewById(R.id.noRecyclerView), "产妇卫生巾").findViewById(R.id.ll_select));
        StandIn.waitUntil("packed", () -> Screens.find(mother.findViewById(R.id.yesRecyclerView), "产妇卫生巾") != null);
        assertTrue(Screens.find(mother.findViewById(R.id.noRecyclerView), "产妇卫生巾") == null);

        ((EditText) mother.findViewById(R.id.et_name)).setText("护理垫");
        ((EditText) mother.findViewById(R.id.et_number)).setText("1包");
        Screens.tap(mother.findViewById(R.id.iv_commit));
        StandIn.waitUntil("added", () -> Screens.find(mother.findViewById(R.id.noRecyclerView), "护理垫") != null);
        Screens.tap(Screens.row(mother.findViewById(R.id.noRecyclerView), "月子鞋").findViewById(R.id.btn_delete));
        StandIn.waitUntil("deleted", () -> Screens.find(mother.findViewById(R.id.noRecyclerView), "月子鞋") == null);

        // A second ProductActivity loads its lists afresh, so finding the added and packed items,
        // and not the deleted one, shows each change was stored.
        ProductActivity again = Screens.open(ProductActivity.class);
        View list = Screens.fragment(again, FragmentProductMather.class).getView();
        StandIn.waitUntil("the list again", () -> Screens.find(list.findViewById(R.id.noRecyclerView), "护理垫") != null);
        assertTrue(Screens.find(list.findViewById(R.id.yesRecyclerView), "产妇卫生巾") != null);
        assertTrue(Screens.find(list, "月子鞋") == null);
    }

    @Test
    public void thePrenatalScheduleIsSetMovedAndTicked() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000002");
        // Member 2 has no due date yet, so the screen shows the set-due-date panel instead of a
        // schedule.
        ProductTimeActivity schedule = Screens.open(ProductTimeActivity.class);
        StandIn.waitUntil("the set-due-date panel",
                () -> schedule.findViewById(R.id.rl_set_product_time).getVisibility() == View.VISIBLE);
        Screens.tap(schedule.findViewById(R.id.tv_set_time_button));
        // Picking a due date 100 days ahead saves it as member_term and fills in the schedule.
        Screens.pickDate(State.date("@+100"));
        Screens.waitFor(schedule, "第2次产检");
        assertEquals(State.date("@+100"), b.state().memberByPhone("13800000002").member_term);
        assertTrue(Screens.shows(schedule, State.date("@+100")));

        View row = Screens.row(schedule.findViewById(R.id.dragRecyclerView), "第2次产检");
        // Editing the second check moves its date to 5 days ahead, which the row's date text then
        // shows.
        Screens.tap(row.findViewById(R.id.iv_edit));
        Screens.pickDate(State.date("@+5"));
        Screens.waitFor(schedule, "产检日期:" + State.date("@+5"));
        Screens.tap(Screens.row(schedule.findViewById(R.id.dragRecyclerView), "第2次产检").findViewById(R.id.iv_is_select));
        // The tick is sent as a Standby/antenatal_ready request with status 1.
        StandIn.waitUntil("ticked", () -> !b.requests("Standby", "antenatal_ready").isEmpty());
        assertEquals("1", b.lastRequest("Standby", "antenatal_ready").get("status"));

        // Reopening must show the moved date and the ticked icon again, loaded from the backend.
        ProductTimeActivity again = Screens.open(ProductTimeActivity.class);
        Screens.waitFor(again, "产检日期:" + State.date("@+5"));
        assertEquals(R.drawable.icon_item_select, Screens.drawable(
                Screens.row(again.findViewById(R.id.dragRecyclerView), "第2次产检").findViewById(R.id.iv_is_select)));
    }

    @Test
    public void theVaccineScheduleFollowsTheBabysBirthdayAndKeepsTicks() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        // Member 1 has no baby birthday: the screen asks for one with a toast, and its set button
        // opens the status screen with isvaccine true.
        VaccineTimeActivity none = Screens.open(VaccineTimeActivity.class);
        StandIn.waitUntil("the set-birthday panel", () -> "请设置宝宝生日".equals(ShadowToast.getTextOfLatestToast()));
        Screens.tap(none.findViewById(R.id.tv_set_time_button));
        assertTrue(Screens.next(none, MyStateActivity.class).getBooleanExtra("isvaccine", false));

        Session.logIn("13800000003");
        VaccineTimeActivity schedule = Screens.open(VaccineTimeActivity.class);
        // Member 3's baby was born 200 days ago, and the schedule starts from that date.
        Screens.waitFor(schedule, State.date("@-200") + "   出生当天");
        Screens.tap(schedule.findViewById(R.id.ll_update_birthday));
        // Moving the birthday to 10 days ago redraws the schedule from it and saves
        // member_babybrithday on baby 1.
        Screens.pickDate(State.date("@-10"));
        Screens.waitFor(schedule, State.date("@-10") + "   出生当天");
        assertEquals(State.date("@-10"), b.state().baby("1").member_babybrithday);
        Screens.tap(Screens.row(schedule.findViewById(R.id.dragRecyclerView), "卡介苗").findViewById(R.id.iv_select));
        StandIn.waitUntil("ticked", () -> !b.requests("Standby", "vaccine_ready").isEmpty());

        VaccineTimeActivity again = Screens.open(VaccineTimeActivity.class);
        Screens.waitFor(again, "卡介苗");
        assertEquals(R.drawable.icon_select_yes, Screens.drawable(
                Screens.row(again.findViewById(R.id.dragRecyclerView), "卡介苗").findViewById(R.id.iv_select)));
    }

    @Test
    public void theBmiIsWorkedOut() {
        StandIn.fresh();
        Session.logIn("13800000001");
        HeightAndWightActivity bmi = Screens.open(HeightAndWightActivity.class);
        ((EditText) bmi.findViewById(R.id.et_baby_height)).setText("170");
        ((EditText) bmi.findViewById(R.id.et_baby_weight)).setText("70");
        // 170 cm and 70 kg give 70 / 1.7² = 70 / 2.89 ≈ 24.22, shown to one decimal as 24.2 and
        // placed in the "a bit heavy" band.
        Screens.tap(bmi.findViewById(R.id.iv_cal_height));
        assertEquals("24.2", Screens.text(bmi, R.id.tv_result_number));
        assertEquals("有点偏重喔~", Screens.text(bmi, R.id.tv_result_status));
    }

    @Test
    public void theCalendarMarksADayAndMovesBetweenMonths() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        CalenderActivity calendar = Screens.open(CalenderActivity.class);
        GridView grid = calendar.findViewById(R.id.gridView);
        // Today's cell is looked up once here and read again after today's answer has been
        // handled.
        View today = Screens.cell(grid, State.today());
        // The wait passes only after a by_calendar_today request for today's date has been sent;
        // while no such request exists the lookup yields null.
        StandIn.waitUntil("today asked", () -> State.today().equals(b.lastRequest("Index", "by_calendar_today") == null
                ? null : b.lastRequest("Index", "by_calendar_today").get("date")));
        StandIn.settle(); // today's answer handled: the mark flips what it says
        assertEquals(View.VISIBLE, today.findViewById(R.id.iv_cal_select).getVisibility());
        // Marking today sets the marker in today's cell and switches the select icon to its yes
        // drawable.
        Screens.tap(calendar.findViewById(R.id.ll_select));
        StandIn.waitUntil("marked", () -> Screens.cell(grid, State.today()).findViewById(R.id.iv_cal_hava_aiai).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_select_yes, Screens.drawable(calendar.findViewById(R.id.iv_select)));

        CalenderActivity again = Screens.open(CalenderActivity.class);
        GridView grid2 = again.findViewById(R.id.gridView);
        StandIn.waitUntil("still marked", () -> Screens.cell(grid2, State.today()).findViewById(R.id.iv_cal_hava_aiai).getVisibility() == View.VISIBLE);
        // Today's date cut to its first seven characters, compared below with the date the
        // calendar asks for.
        String month = State.today().substring(0, 7);
        // Moving back twice ends on the toast saying earlier dates can't be viewed.
        Screens.tap(again.findViewById(R.id.rl_cal_left));
        Screens.tap(again.findViewById(R.id.rl_cal_left));
        assertEquals("不能查看之前的日期噢", ShadowToast.getTextOfLatestToast());
        Screens.tap(again.findViewById(R.id.rl_cal_right));
        Screens.tap(again.findViewById(R.id.rl_cal_right));
        // After two moves forward, the last index/by_calendar request must ask for a date past
        // today's month; compareTo orders them as text, so this relies on the date text sorting in
        // date order.
        StandIn.waitUntil("next month asked", () -> !month.equals(b.lastRequest("index", "by_calendar").get("date"))
                && b.lastRequest("index", "by_calendar").get("date").compareTo(month) > 0);
        // The content area opens a product detail, and the right-hand header control opens the
        // cycle screen.
        Screens.tap(again.findViewById(R.id.ll_content));
        Screens.next(again, Ac_ProductDetail.class);
        Screens.tap(again.findViewById(R.id.rl_right));
        Screens.next(again, NoBabyActivity.class);
    }
}
