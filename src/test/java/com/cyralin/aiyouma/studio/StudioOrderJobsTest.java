package com.cyralin.aiyouma.studio;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.Ac_ComentSuccess;
import com.cyralin.aiyouma.activity.Ac_Coment;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.Ac_PickUpDetails;
import com.cyralin.aiyouma.activity.Ac_ServiceCenter;
import com.cyralin.aiyouma.activity.TemplateActivity;
import com.cyralin.aiyouma.fragment.Frg_FinishingDate;
import com.cyralin.aiyouma.model.AlbumDetilBean;
import com.cyralin.aiyouma.model.OrderBean;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.noorder.NoOrderListActivity;
import com.cyralin.aiyouma.ui.activity.noorder.OrderDetailsActivity;
import com.cyralin.aiyouma.ui.activity.order.AcSysDetailsActivity;
import com.cyralin.aiyouma.ui.activity.order.AcSysJoinActivity;
import com.cyralin.aiyouma.ui.activity.order.Ac_MorePanActivity;
import com.cyralin.aiyouma.ui.activity.order.FragmentParam;
import com.cyralin.aiyouma.ui.activity.order.OrderListActivity;
import com.cyralin.aiyouma.ui.activity.order.SearchSysActivity;
import com.cyralin.aiyouma.ui.activity.order.SystemFragment;
import com.cyralin.aiyouma.ui.activity.order.SystemOrderFragment;
import com.cyralin.aiyouma.ui.activity.redbag.OpenRedBagActivity;
import com.cyralin.aiyouma.ui.activity.task.Ac_PhotosEditor;
import com.cyralin.aiyouma.ui.activity.task.Ac_music;
import com.cyralin.aiyouma.ui.camera.CameraInfoActivity;
import com.cyralin.aiyouma.ui.camera.OnLineCameraActivity;
import com.cyralin.aiyouma.ui.camera.ReserveRecordActivity;
import com.cyralin.aiyouma.ui.fragment.OrderFragment;
import com.cyralin.youga.aiyouma.R;
import com.google.gson.Gson;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import server.Backend;
import server.StudioArea;

import static com.cyralin.aiyouma.support.Screens.host;
import static com.cyralin.aiyouma.support.Screens.next;
import static com.cyralin.aiyouma.support.Screens.open;
import static com.cyralin.aiyouma.support.Screens.row;
import static com.cyralin.aiyouma.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Studio orders, each from its entry against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudioOrderJobsTest {

    private Backend b;

    /**
     * Runs before each test, so every test takes b from its own StandIn.fresh() call before it
     * logs in or edits state.
     */
    @Before
    public void setUp() {
        b = StandIn.fresh();
    }

    // ---- helpers shared with StudioOrderRulesTest ----

    /**
     * The order tab as the main screen makes it (OrderFragment.newInstance(the member's current
     * order, "", "")) for a logged-in member, once its step page is shown.
     */
    static OrderFragment orderTab(String phone) {
        // The returned user's current order id decides which order the tab asks for; for
        // 13800000001 the assertions below expect 501.
        UserCommon user = Session.logIn(phone);
        OrderFragment order = host(OrderFragment.newInstance(user.getData().getCurrent_order_id(), "", ""));
        // The tab loads its order asynchronously and only then adds a step page, so returning
        // earlier would let step() and child() work on an empty container.
        StandIn.waitUntil("the step page", () -> child(order) != null);
        return order;
    }

    /** Picks a step of the order's gallery as the user does, and waits for its page. */
    static Fragment step(OrderFragment order, String name) {
        // Takes the step's label as the gallery shows it, e.g. "预约拍照".
        order.orderProcessSwitch(name);
        // Waits for the page's view as well as the fragment, because callers go straight to
        // getView().findViewById and a fragment added but not yet created would give a null view.
        StandIn.waitUntil("the page of " + name, () -> child(order) != null && child(order).getView() != null);
        return child(order);
    }

    static Fragment child(OrderFragment order) {
        // The step pages replace one another in fragment_container, so whatever is there is the
        // current step; it is null until the first page is added.
        return order.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Pulls the order tab down as a finger does: only a drag calls SwipeRefreshLayout's listener. */
    static void pullToRefresh(OrderFragment order) throws ReflectiveOperationException {
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener; reading
        // it and calling onRefresh runs the tab's refresh code without faking touch events, and
        // getDeclaredField throws NoSuchFieldException if the field is not there.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // Required because the field is private; without it get() throws IllegalAccessException.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(order.getView().findViewById(R.id.SwipeRefreshLayout))).onRefresh();
    }

    /** The drawable resource an image shows (time_00…time_09), or 0. */
    static int digit(Activity a, int id) {
        // Reads the resource id the shown drawable was created from, so a test can compare it with
        // R.drawable ids; an ImageView with no drawable gives 0.
        android.graphics.drawable.Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    // ---- tests ----

    @Test
    public void orderTabShowsTheMembersOrderAndEachStepsDate() {
        Session.logIn("13800000001");
        // The real main screen is used here, so the tab is reached through the ll_order click
        // rather than through host().
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        main.findViewById(R.id.ll_order).performClick();
        OrderFragment order = null;
        // Keeps the last OrderFragment the main screen's manager holds; if none is there, order
        // stays null and the wait below fails with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            order = f instanceof OrderFragment ? (OrderFragment) f : order;
        }
        // Copied into a local that is assigned once, since order is reassigned in the loop and a
        // lambda can only capture an effectively final variable.
        OrderFragment tab = order;
        StandIn.waitUntil("the step page", () -> child(tab) != null);
        assertEquals("501", b.lastRequest("Order", "order_info").get("order_photo_id"));
        assertEquals("孕妈写真 · 经典套系", text(order, R.id.photo_name));
        View price = order.getView().findViewById(R.id.tv_money);
        assertEquals("￥2999.00", ((TextView) price).getText().toString());
        // Screens.texts collects the texts under the price's parent that contain "￥"; exactly 1
        // means the sign is not shown twice, say by a separate label beside "￥2999.00".
        assertEquals("one currency sign", 1, Screens.texts((View) price.getParent(), "￥").size());
        assertEquals("看精修", text(order, R.id.tv_title));
        // The tab opens on the retouch step, matching the title "看精修" asserted above.
        Fragment retouch = child(order);
        assertEquals(Frg_FinishingDate.class, retouch.getClass());
        StandIn.waitUntil("the retouch date", () -> text(retouch, R.id.service_progress).equals("看精修时间已安排"));

        // Each step's page loads its own date, so every step waits for its own service_progress
        // text before the next is picked.
        Fragment photo = step(order, "预约拍照");
        StandIn.waitUntil("the shoot date", () -> text(photo, R.id.service_progress).equals("拍照时间已安排"));
        assertEquals("更换拍照时间", text(photo, R.id.tv_onlinebooking));
        Fragment version = step(order, "看版日期");
        StandIn.waitUntil("the proof date", () -> text(version, R.id.service_progress).equals("看版时间已安排"));
        Fragment info = step(order, "订单详情");
        StandIn.waitUntil("the order details", () -> text(info, R.id.tv_price).equals("￥2999.00"));
    }

    @Test
    public void answersThatComeAfterTheMainScreenClosedChangeNothing() throws ReflectiveOperationException {
        // Gives member 1 an order to confirm, so the refresh below gets an answer that could open
        // the pending-order list if it were handled after the close.
        StudioArea.studio(b.state()).order("502").member_id = "1"; // a second order, waiting to be confirmed
        Session.logIn("13800000001");
        ActivityController<Ac_MainActivity> main = Screens.homeController();
        StandIn.settle();
        OrderFragment order = Screens.fragment(main.get(), OrderFragment.class);
        // Baseline number of step-list requests, counted after the first screen has settled.
        int stepLists = b.requests("Menu", "shop_menu").size();
        // Empties the record of started activities, so the isEmpty check below sees only those
        // started after this point.
        Screens.takeStarted();
        pullToRefresh(order);
        StandIn.waitForAnswers(); // the order, its red packets and the order to confirm
        // The answers have arrived but their callbacks have not run; destroying first and settling
        // after makes them run against a closed screen.
        main.pause().stop().destroy();
        StandIn.settle();
        // An unchanged count shows that no late answer asked for the step list again.
        assertEquals(stepLists, b.requests("Menu", "shop_menu").size());
        assertTrue(Screens.takeStarted().isEmpty());

        // Closed while the step list is on its way.
        ActivityController<Ac_MainActivity> again = Screens.homeController();
        StandIn.settle();
        OrderFragment reopened = Screens.fragment(again.get(), OrderFragment.class);
        // Asks for order 501 again; its answer is what requests the step list.
        reopened.refreshOrderBean("501");
        StandIn.waitForAnswers();
        // Runs main-looper tasks one at a time, for at most 100, stopping as soon as a request is
        // under way, which is the step-list request sent by the order's answer; the screen is then
        // closed while that request's answer is pending.
        for (int i = 0; i < 100 && StandIn.noRequestUnderWay(); i++) {
            ShadowLooper.shadowMainLooper().runOneTask(); // until the order's answer asks for the steps
        }
        StandIn.waitForAnswers();
        again.pause().stop().destroy();
        StandIn.settle();
        // Two more than the baseline: both requests were sent before the close, and the step-list
        // answer that arrives after destroy adds none.
        assertEquals(stepLists + 2, b.requests("Menu", "shop_menu").size());
    }

    @Test
    public void aReviewIsSavedOnceAndShownAfter() {
        // Granted before any screen starts, so no check for this permission in the review flow
        // finds it denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        OrderFragment order = orderTab("13800000001");
        Fragment review = step(order, "拍摄评价");
        StandIn.waitUntil("the review status", () -> text(review, R.id.content_status).equals("拍摄已完成，请评价服务"));
        review.getView().findViewById(R.id.rl_onlinebooking).performClick();
        // The review row's click only records the intent; Ac_Coment is built from it here, keeping
        // the intent for the receiveResult call below.
        Intent opened = shadowOf(review.getActivity()).getNextStartedActivity();
        Ac_Coment coment = Robolectric.buildActivity(Ac_Coment.class, opened).setup().get();
        ListView items = coment.findViewById(R.id.clv_comment);
        StandIn.waitUntil("the score items", () -> items.getAdapter().getCount() == 3);
        for (int shown : new int[]{R.id.clv_comment, R.id.ed_comment, R.id.ll_submit}) {
            assertTrue("the form is shown", coment.findViewById(shown).isShown());
        }
        // Each row is built by the adapter rather than taken from the list, so clicks on it reach
        // whatever listeners getView attached; child 3 is the fourth star of each of the 3 items.
        for (int i = 0; i < 3; i++) {
            View itemRow = items.getAdapter().getView(i, null, items);
            ((ViewGroup) itemRow.findViewById(R.id.comment_other_stars)).getChildAt(3).performClick();
        }
        ((EditText) coment.findViewById(R.id.ed_comment)).setText("拍得很好");
        coment.findViewById(R.id.ll_submit).performClick();
        StandIn.waitUntil("the success page", coment::isFinishing);
        assertEquals("拍得很好", b.lastRequest("Remark", "remark_post").get("message"));
        assertEquals(Ac_ComentSuccess.class.getName(),
                shadowOf(coment).getNextStartedActivity().getComponent().getClassName());

        shadowOf(review.getActivity()).receiveResult(opened, Ac_Coment.UPDATECOMMENT, null);
        StandIn.waitUntil("the reviewed status", () -> text(review, R.id.content_status).equals("谢谢您的评价，我们会做的更好"));
        review.getView().findViewById(R.id.rl_onlinebooking).performClick();
        // A second opening after the review shows the saved text with the submit row hidden.
        Ac_Coment shown = Robolectric.buildActivity(Ac_Coment.class,
                shadowOf(review.getActivity()).getNextStartedActivity()).setup().get();
        StandIn.waitUntil("the saved review", () -> text(shown, R.id.tv_comment_info).equals("拍得很好"));
        assertEquals(View.GONE, shown.findViewById(R.id.ll_submit).getVisibility());
    }

    @Test
    public void aWaitingOrderIsConfirmedAndNoLongerPending() {
        Session.logIn("13800000005");
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        // The main screen starts the pending-order list on its own once its answer arrives, so the
        // wait is for that start rather than for a click.
        StandIn.waitUntil("the pending-order prompt", () -> shadowOf(main).peekNextStartedActivity() != null);
        NoOrderListActivity list = open(NoOrderListActivity.class, next(main, NoOrderListActivity.class));
        RecyclerView orders = list.findViewById(R.id.recyclerView);
        StandIn.waitUntil("the waiting orders", () -> orders.getAdapter().getItemCount() == 1);
        row(orders, 0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("502", opened.getStringExtra("id"));
        OrderDetailsActivity contract = Robolectric.buildActivity(OrderDetailsActivity.class, opened).setup().get();
        StandIn.waitUntil("the contract", () -> text(contract, R.id.tv_order_number).equals("XMS20180602007"));
        contract.findViewById(R.id.rl_agree).performClick();
        contract.findViewById(R.id.rl_yes).performClick();
        StandIn.waitUntil("the confirmation", contract::isFinishing);
        assertEquals("确认成功!", ShadowToast.getTextOfLatestToast());

        // Returning RESULT_OK with the contract's result intent makes the list reload; with its
        // only order confirmed it shows tv_empty.
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, shadowOf(contract).getResultIntent());
        StandIn.waitUntil("the emptied list", () -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // The confirmation is stored: member 5's order is now 502.
        assertTrue(b.state().member("5").order_id.equals("502"));
    }

    @Test
    public void anOpenedRedPacketNoLongerWaits() {
        orderTab("13800000001");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("恭喜你收到2个神秘红包", text(popup.getContentView(), R.id.tv_number));
        // The popup's content view was inflated with the hosting activity as context, which is the
        // activity that then records the started intent.
        Activity host = (Activity) popup.getContentView().getContext();
        popup.getContentView().findViewById(R.id.iv_open).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        OpenRedBagActivity redBag = Robolectric.buildActivity(OpenRedBagActivity.class, opened).setup().get();
        StandIn.waitUntil("the count", () -> text(redBag, R.id.tv_count).startsWith("你有2个红包"));
        // Shaking opens one packet, so the count text goes from 2 to 1.
        redBag.findViewById(R.id.iv_shake).performClick();
        StandIn.waitUntil("the opened packet", () -> text(redBag, R.id.tv_result).startsWith("恭喜你获得"));
        assertTrue(text(redBag, R.id.tv_count).startsWith("你有1个红包"));

        shadowOf(host).receiveResult(opened, shadowOf(redBag).getResultCode(), null);
        StandIn.waitUntil("the new count", () -> text(shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), R.id.tv_number).equals("恭喜你收到1个神秘红包"));
    }

    @Test
    public void serviceCentreDialsAndCopies() {
        // With CALL_PHONE granted the phone row starts the call intent itself, which carries the
        // number as tel: data.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderFragment order = orderTab("13800000001");
        order.getView().findViewById(R.id.rl_phone_server).performClick();
        Ac_ServiceCenter centre = open(Ac_ServiceCenter.class, next(order.getActivity(), Ac_ServiceCenter.class));
        assertEquals("爱优妈摄影（高新店）", centre.actionBarView.getTitle().getText().toString());
        centre.findViewById(R.id.rl_phone1).performClick();
        assertEquals("tel:029-88880001", shadowOf(centre).getNextStartedActivity().getDataString());
        centre.findViewById(R.id.rl_weixin).performClick();
        // The WeChat row copies the account name; the clip's first item holds it.
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("aiyouma_gx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pickupDateLeadsToDriveLinksAndGoods() {
        OrderFragment order = orderTab("13800000001");
        Fragment pickup = step(order, "取件日期");
        StandIn.waitUntil("the pickup date", () -> text(pickup, R.id.service_progress).equals("取件时间已安排"));
        // The pickup page shows the first drive link inline; ll_pan_more lists all of them, 2
        // here.
        assertTrue(text(pickup, R.id.tv_yun_address).startsWith("https://pan.example/s/501a"));
        pickup.getView().findViewById(R.id.ll_pan_more).performClick();
        Ac_MorePanActivity links = open(Ac_MorePanActivity.class, next(pickup.getActivity(), Ac_MorePanActivity.class));
        RecyclerView linkList = links.findViewById(R.id.recyclerView);
        StandIn.waitUntil("the drive links", () -> linkList.getAdapter().getItemCount() == 2);

        pickup.getView().findViewById(R.id.rl_pick_up_details).performClick();
        Ac_PickUpDetails goods = open(Ac_PickUpDetails.class, next(pickup.getActivity(), Ac_PickUpDetails.class));
        RecyclerView goodsList = goods.findViewById(R.id.recyclerView);
        StandIn.waitUntil("the goods", () -> goodsList.getAdapter().getItemCount() == 2);
        // The goods list is asked for the current order, 501.
        assertEquals("501", b.lastRequest("Order", "order_goods").get("order_photo_id"));
        View first = row(goodsList, 0);
        assertEquals("12寸水晶相册", text(first, R.id.tv_name));
        assertEquals("可取件", text(first, R.id.tv_state));
    }

    @Test
    public void myOrdersPicksAnOrderForTheOrderTab() {
        OrderFragment order = orderTab("13800000001");
        // tv_left opens the member's order list.
        order.getView().findViewById(R.id.tv_left).performClick();
        OrderListActivity list = open(OrderListActivity.class, next(order.getActivity(), OrderListActivity.class));
        RecyclerView orders = list.findViewById(R.id.recyclerView);
        StandIn.waitUntil("my orders", () -> orders.getAdapter().getItemCount() == 1);
        row(orders, 0).performClick();
        // Picking a row restarts the main screen with the chosen OrderBean under "order" and
        // finishes the list.
        Intent main = shadowOf(list).getNextStartedActivity();
        assertEquals(Ac_MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("501", ((OrderBean) main.getSerializableExtra("order")).getOrder_photo_id());
        assertTrue(list.isFinishing());

        // A second entry to the same list: the container fragment for order 501.
        SystemOrderFragment container = host(SystemOrderFragment.newInstance("501", "", ""));
        // Two order_info requests: one from the tab opened by orderTab and one from this fragment,
        // so the count shows its page has loaded.
        StandIn.waitUntil("its order page", () -> b.requests("Order", "order_info").size() == 2);
        container.getView().findViewById(R.id.ll_myorder).performClick();
        open(OrderListActivity.class, next(container.getActivity(), OrderListActivity.class));
    }

    @Test
    public void bookAnOnlinePhotographer() {
        OrderFragment order = orderTab("13800000001");
        Fragment team = step(order, "服务团队");
        StandIn.waitUntil("the team", () -> text(team, R.id.service_progress).equals("摄影师已安排化妆师暂未安排"));
        team.getView().findViewById(R.id.btn_on_line).performClick();
        OnLineCameraActivity online = open(OnLineCameraActivity.class, next(team.getActivity(), OnLineCameraActivity.class));
        RecyclerView cameras = online.findViewById(R.id.recyclerView);
        // The list counts its rows plus the load-more footer.
        StandIn.waitUntil("the photographers", () -> cameras.getAdapter().getItemCount() == 3 + 1);
        // The right action-bar text opens the filter popup; cb_female with btn_ok sends gender "2"
        // and leaves 1 row plus the footer.
        online.actionBarView.getRightText().performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.cb_female).performClick();
        filter.getContentView().findViewById(R.id.btn_ok).performClick();
        StandIn.waitUntil("the filtered photographers", () -> cameras.getAdapter().getItemCount() == 1 + 1);
        assertEquals("2", b.lastRequest("Cameraman", "camera_list").get("gender"));
        row(cameras, 0).performClick();
        // Tapping a photographer opens the details; reserving finishes that screen and starts the
        // booking record list.
        CameraInfoActivity info = open(CameraInfoActivity.class, next(online, CameraInfoActivity.class));
        assertEquals("林小北", text(info, R.id.tv_name));
        info.findViewById(R.id.tv_reserve).performClick();
        StandIn.waitUntil("the booking", info::isFinishing);
        ReserveRecordActivity records = open(ReserveRecordActivity.class, next(info, ReserveRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        StandIn.waitUntil("the bookings", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("林小北", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void photoPackagesTabsParametersAndBooking() {
        Session.logIn("13800000001");
        SystemFragment packages = host(new SystemFragment());
        StandIn.waitUntil("the package list", () -> b.lastRequest("Activity", "my_activity") != null);
        ((android.support.design.widget.TabLayout) packages.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        StandIn.waitUntil("the maternity packages", () -> "1".equals(b.lastRequest("Activity", "my_activity").get("type")));
        SearchSysActivity search = Robolectric.buildActivity(SearchSysActivity.class).setup().get();
        ((ViewGroup) search.findViewById(R.id.tagFlowLayout)).getChildAt(0).performClick();
        StandIn.waitUntil("the package search", () -> b.lastRequest("Index", "search_list") != null);
        assertEquals("高新店", b.lastRequest("Index", "search_list").get("keyword"));

        // Built without extras; page 1 of the pager holds the parameters fragment and makes rl_top
        // visible.
        AcSysDetailsActivity details = Robolectric.buildActivity(AcSysDetailsActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) details.findViewById(R.id.vp_view_pager)).setCurrentItem(1);
        StandIn.waitUntil("the parameters page", () -> details.findViewById(R.id.rl_top).getVisibility() == View.VISIBLE);
        // Becomes true if any FragmentParam among the screen's fragments has its view created.
        boolean shown = false;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof FragmentParam && f.getView() != null;
        }
        assertTrue(shown);
        details.findViewById(R.id.tv_consulting).performClick();
        AcSysJoinActivity join = open(AcSysJoinActivity.class, next(details, AcSysJoinActivity.class));
        // The join form comes filled with the logged-in member's phone.
        assertEquals("13800000001", text(join, R.id.tv_number));
        ((EditText) join.findViewById(R.id.tv_name)).setText("李小雨");
        ((EditText) join.findViewById(R.id.tv_wechat)).setText("xiaoyu_wx");
        join.findViewById(R.id.tv_commit).performClick();
        StandIn.waitUntil("the booking request", () -> b.lastRequest("Activity", "registration") != null);
        assertEquals("xiaoyu_wx", b.lastRequest("Activity", "registration").get("wx"));
        // The stand-in refuses it (no package id is sent): the form stays, with no success dialog.
        StandIn.settle();
        // The refusal reaches the user only as this toast.
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(join.isFinishing());
        // Checks every dialog shown so far: none holds iv_confirm, the view of the success dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.iv_confirm));
        }
    }

    @Test
    public void albumEditorPicksMusicAndSaves() throws IOException {
        Session.logIn("13800000001");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        ArrayList<File> photos = new ArrayList<>();
        for (String name : new String[]{"p1.jpg", "p2.jpg", "p3.jpg"}) {
            photos.add(file(dir, name));
        }
        AlbumDetilBean album = new Gson().fromJson("{\"id\":7,\"albumname\":\"百天\",\"typeid\":\"1\",\"musictypeid\":1,"
                + "\"musictypename\":\"宝贝宝贝\",\"coverimg\":\"" + b.url("/files/cover.jpg") + "\",\"imgset\":["
                + "{\"url\":\"" + b.url("/files/p1.jpg") + "\"},{\"url\":\"" + b.url("/files/p2.jpg") + "\"},"
                + "{\"url\":\"" + b.url("/files/p3.jpg") + "\"}]}", AlbumDetilBean.class);
        // Extras for editing an existing album: the album under "info", the local photo files
        // under "imgset" and the local cover under "coverimg".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_PhotosEditor.class)
                .putExtra("info", album).putExtra("imgset", photos).putExtra("coverimg", file(dir, "cover.jpg"));
        Ac_PhotosEditor editor = Robolectric.buildActivity(Ac_PhotosEditor.class, intent).setup().get();
        editor.findViewById(R.id.ll_photoMusic).performClick();
        // The music row starts Ac_music, which is built from that intent so its result can be
        // handed back.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        Ac_music music = Robolectric.buildActivity(Ac_music.class, pick).setup().get();
        RecyclerView songs = music.findViewById(R.id.recyclerView);
        StandIn.waitUntil("the music", () -> songs.getAdapter().getItemCount() == 3);
        // Row 2, the third song, becomes music type "3" in the save request and "摇篮曲" on the
        // editor.
        row(songs, 2).performClick();
        ShadowActivity picked = shadowOf(music);
        // Hands the music screen's own result code and intent back, as returning from it would.
        shadowOf(editor).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("摇篮曲", text(editor, R.id.tv_music));

        editor.actionBarView.getRightMenu().performClick();
        StandIn.waitUntil("the saved album", editor::isFinishing);
        assertEquals(Ac_PhotosEditor.PHOTOS_SUCCESS, shadowOf(editor).getResultCode());
        assertEquals("3", b.lastRequest("albumphoto", "albumadd").get("musictypeid"));
        assertTrue(b.lastRequest("albumphoto", "albumadd").get("imgset").contains(b.url("/files/p2.jpg")));
    }

    @Test
    public void aNewAlbumIsSavedWithItsNameAndCover() throws IOException {
        Session.logIn("13800000001");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Built without extras, the editor starts an empty album.
        Ac_PhotosEditor editor = Robolectric.buildActivity(Ac_PhotosEditor.class).setup().get();
        ((EditText) editor.findViewById(R.id.et_albumname)).setText("满月");
        // picks[i] goes to grids[i]: the cover grid gets cover.jpg and the photo grid the three
        // photos.
        String[][] picks = {{"cover.jpg"}, {"p1.jpg", "p2.jpg", "p3.jpg"}};
        int[] grids = {R.id.gv_photocovers, R.id.gv_photo};
        for (int i = 0; i < grids.length; i++) {
            GridView grid = editor.findViewById(grids[i]);
            // Tapping the first cell's image starts the image picker; its answer is simulated with
            // the paths under EXTRA_RESULT.
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.voucher_image).performClick();
            ArrayList<String> paths = new ArrayList<>();
            for (String name : picks[i]) {
                paths.add(file(dir, name).getPath());
            }
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        }

        editor.actionBarView.getRightMenu().performClick();
        StandIn.waitUntil("the saved album", editor::isFinishing);
        assertEquals(Ac_PhotosEditor.PHOTOS_SUCCESS, shadowOf(editor).getResultCode());
        assertEquals("满月", b.lastRequest("albumphoto", "albumadd").get("albumname"));
        // The saved cover name ends with the local file name after a dash.
        assertTrue(b.lastRequest("albumphoto", "albumadd").get("coverimg").endsWith("-cover.jpg"));
    }

    /**
     * Writes three bytes so each picked file exists and is not empty; a second call with the same
     * name overwrites it.
     */
    private static File file(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    @Test
    public void proofDateScreenAsksTheVersionDate() {
        // Sets order 501's proof date as day, hour and minute, which the screen asks for through
        // see_version_date.
        StudioArea.Order order = StudioArea.studio(b.state()).order("501");
        order.version = new String[]{"2031-07-09", "08", "45"};
        // The screen is opened with ids as extras: order 501 and shop 8.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("orderid", "501").putExtra("shopid", "8");
        TemplateActivity proof = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        // The wait needs both the request and the hour_4 image showing time_05, so it ends only
        // once the answer has been drawn.
        StandIn.waitUntil("the proof date", () -> b.lastRequest("Order", "see_version_date") != null
                && digit(proof, R.id.hour_4) == R.drawable.time_05);
        assertEquals("501", b.lastRequest("Order", "see_version_date").get("orderid"));
    }
}
