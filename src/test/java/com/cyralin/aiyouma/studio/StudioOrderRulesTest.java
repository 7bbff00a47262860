package com.cyralin.aiyouma.studio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.Ac_Coment;
import com.cyralin.aiyouma.activity.TemplateActivity;
import com.cyralin.aiyouma.fragment.Frg_Coment;
import com.cyralin.aiyouma.fragment.Frg_FinishingDate;
import com.cyralin.aiyouma.fragment.Frg_OrderInformation;
import com.cyralin.aiyouma.fragment.Frg_PhotographerAndMakeupArtist;
import com.cyralin.aiyouma.fragment.Frg_ReserveChoicePhotoDate;
import com.cyralin.aiyouma.fragment.Frg_ReserveExpressDate;
import com.cyralin.aiyouma.fragment.Frg_ReservePhotographDate;
import com.cyralin.aiyouma.fragment.Frg_Template;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.fragment.OrderFragment;
import com.cyralin.youga.aiyouma.R;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.StudioArea;

import static com.cyralin.aiyouma.studio.StudioOrderJobsTest.child;
import static com.cyralin.aiyouma.studio.StudioOrderJobsTest.orderTab;
import static com.cyralin.aiyouma.studio.StudioOrderJobsTest.step;
import static com.cyralin.aiyouma.support.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The rules the studio-order screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StudioOrderRulesTest {

    /**
     * The digit images in order, so an index here is the digit shown; digits() searches this with
     * binarySearch, which gives a useful index only while these ids stay in ascending order.
     */
    private static final int[] DIGITS = {R.drawable.time_00, R.drawable.time_01, R.drawable.time_02,
            R.drawable.time_03, R.drawable.time_04, R.drawable.time_05, R.drawable.time_06,
            R.drawable.time_07, R.drawable.time_08, R.drawable.time_09};

    private Backend b;
    private StudioArea.Order order501;

    @Before
    public void setUp() {
        // fresh lets requests of an earlier test end before the reset, so none of their answers
        // land in this test's state.
        b = StandIn.fresh();
        order501 = StudioArea.studio(b.state()).order("501");
    }

    /** The digits the images show, as "2031"; "?" for an image that shows none of them. */
    private static String digits(View root, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            android.graphics.drawable.Drawable d = ((ImageView) root.findViewById(id)).getDrawable();
            // A missing drawable becomes 0, which matches no digit image, so it reads as "?".
            int res = d == null ? 0 : shadowOf(d).getCreatedFromResId();
            // binarySearch gives a negative index for an id not in DIGITS; the equality check
            // below then turns any miss into "?", e.g. time_03 gives index 3 and appends "3".
            int digit = java.util.Arrays.binarySearch(DIGITS, res);
            shown.append(d != null && digit >= 0 && DIGITS[digit] == res ? String.valueOf(digit) : "?");
        }
        return shown.toString();
    }

    /**
     * Eight images read as yyyyMMdd in order, so 2031-07-09 reads "20310709"; HOURS reads HHmm the
     * same way.
     */
    private static final int[] DATE = {R.id.year_1, R.id.year_2, R.id.year_3, R.id.year_4,
            R.id.month_1, R.id.month_2, R.id.day_1, R.id.day_2};
    private static final int[] HOURS = {R.id.hour_1, R.id.hour_2, R.id.hour_3, R.id.hour_4};

    @Test
    public void stepNamesPickTheirPageAndReviewType() {
        // The tab for member 13800000001, whose current order is 501 in shop 8, as the argument
        // checks below require.
        OrderFragment order = orderTab("13800000001");
        // Each row holds a step title, the page class it must show and the typeId it must carry;
        // the five review steps carry "1" to "5", every other step none.
        Object[][] steps = {
                {"订单详情", Frg_OrderInformation.class, null}, {"预约拍照", Frg_ReservePhotographDate.class, null},
                {"服务团队", Frg_PhotographerAndMakeupArtist.class, null}, {"预约选样", Frg_ReserveChoicePhotoDate.class, null},
                {"看精修", Frg_FinishingDate.class, null}, {"看版日期", Frg_Template.class, null},
                {"取件日期", Frg_ReserveExpressDate.class, null}, {"拍摄评价", Frg_Coment.class, "1"},
                {"选样评价", Frg_Coment.class, "2"}, {"看版评价", Frg_Coment.class, "3"},
                {"看精修评价", Frg_Coment.class, "4"}, {"取件评价", Frg_Coment.class, "5"}};
        for (Object[] s : steps) {
            // Checks the page class, its arguments and the title bar for each row in turn.
            Fragment page = step(order, (String) s[0]);
            assertEquals((String) s[0], s[1], page.getClass());
            assertEquals((String) s[0], s[2], page.getArguments().getString("typeId"));
            assertEquals("501", page.getArguments().getString("orderId"));
            assertEquals("8", page.getArguments().getString("shopId"));
            assertEquals(s[0], text(order, R.id.tv_title));
        }
        // Selecting "精修入册" keeps the page already shown: the same fragment is returned, and only
        // the title changes.
        Fragment last = child(order);
        assertSame(last, step(order, "精修入册"));
        assertEquals("精修入册", text(order, R.id.tv_title));

        // A push's typeid 9 names the ninth step and selects it.
        order.refreshJpushBean("501", "9");
        // The pushed step is shown on a later main-looper run, so the check waits rather than
        // reading at once.
        StandIn.waitUntil("the pushed step", () -> child(order) instanceof Frg_Template);
        assertEquals("看版日期", text(order, R.id.tv_title));
    }

    @Test
    public void datesAreShownDigitByDigit() {
        // Date, hour and minute, which the old proof screen shows as 20310709 and 0845.
        order501.version = new String[]{"2031-07-09", "08", "45"};
        order501.photo.add("shotdate", new JsonPrimitive("2030-12-25"));
        OrderFragment order = orderTab("13800000001");
        // The pages read yyyy-MM-dd at fixed places and the time from its own two fields.
        Fragment version = step(order, "看版日期");
        // The status text changes once the answer carrying the date is handled, so waiting on it
        // makes the digit images safe to read.
        StandIn.waitUntil("the proof date", () -> text(version, R.id.service_progress).equals("看版时间已安排"));
        assertEquals("20310709", digits(version.getView(), DATE));
        Fragment photo = step(order, "预约拍照");
        StandIn.waitUntil("the shoot date", () -> text(photo, R.id.service_progress).equals("拍照时间已安排"));
        assertEquals("20301225", digits(photo.getView(), DATE));
        // The shoot time is not set by this test; 0930 comes from the seed state.
        assertEquals("0930", digits(photo.getView(), R.id.time_1, R.id.time_2, R.id.time_3, R.id.time_4));

        // The old screen splits "yyyy-MM-dd-HH-mm" on "-"; "未安排" leaves the images as they are.
        TemplateActivity proof = proofScreen();
        assertEquals("20310709", digits(proof.getWindow().getDecorView(), DATE));
        assertEquals("0845", digits(proof.getWindow().getDecorView(), HOURS));
        // With every field empty, the screen must keep the images it was laid out with.
        order501.version = new String[]{"", "", ""};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("orderid", "501").putExtra("shopid", "8");
        TemplateActivity unset = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        View screen = unset.getWindow().getDecorView();
        // Taken before the answer is handled, so the comparison below shows that handling the
        // empty date changes no image.
        String laidOut = digits(screen, DATE) + digits(screen, HOURS);
        // The latest dialog closing marks the request's answer as handled.
        StandIn.waitUntil("the unset proof date", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(laidOut, digits(screen, DATE) + digits(screen, HOURS));
    }

    /**
     * Opens the proof screen for order 501 in shop 8 and returns once its latest dialog has
     * closed, so the date has been handled.
     */
    private TemplateActivity proofScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("orderid", "501").putExtra("shopid", "8");
        TemplateActivity proof = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        StandIn.waitUntil("the proof date", () -> !ShadowDialog.getLatestDialog().isShowing());
        return proof;
    }

    @Test
    public void reviewStatusTexts() {
        OrderFragment order = orderTab("13800000001");
        // Each row holds a review step, its status text and its button text: a finished shoot
        // awaiting review, a selection already reviewed, and a proof not yet done.
        String[][] expected = {
                {"拍摄评价", "拍摄已完成，请评价服务", "点击评价服务"},
                {"选样评价", "谢谢您的评价，我们会做的更好", "点击查看评价"},
                {"看版评价", "看版未完成，暂时无法评价", "暂时无法评价"}};
        for (String[] e : expected) {
            Fragment review = step(order, e[0]);
            StandIn.waitUntil(e[0], () -> text(review, R.id.content_status).equals(e[1]));
            assertEquals(e[2], text(review, R.id.tv_onlinebooking));
            // Only reviewable steps start a screen, titled with the step; the proof review starts
            // nothing.
            review.getView().findViewById(R.id.rl_onlinebooking).performClick();
            Intent opened = shadowOf(review.getActivity()).getNextStartedActivity();
            if (e[0].equals("看版评价")) {
                assertNull(opened);
            } else {
                assertEquals(e[0], opened.getStringExtra("tv_main_title"));
            }
        }
    }

    @Test
    public void aReviewOfAnUnknownOrderAsksForTheSuggestionInsteadOfCrashing() {
        // Granted before the screen is set up, so it is set up with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_Coment.class)
                .putExtra("orderid", "999").putExtra("typeid", "1").putExtra("status", 0);
        Ac_Coment coment = Robolectric.buildActivity(Ac_Coment.class, intent).setup().get();
        // Waits for the item-list request to end, shown by its dialog closing, before tapping
        // submit.
        StandIn.waitUntil("the failed item list", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Submitting with no suggestion typed must give the hint toast.
        coment.findViewById(R.id.ll_submit).performClick();
        assertEquals("您还没有填写建议，请完成之后再提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPacketCount() {
        // Twelve packets are stored under key "1" before the tab opens, so the popup shows on
        // opening.
        StudioArea.studio(b.state()).red_packets.put("1", 12);
        OrderFragment order = orderTab("13800000001");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView number = popup.getContentView().findViewById(R.id.tv_number);
        assertEquals("恭喜你收到12个神秘红包", number.getText().toString());
        Spanned spanned = (Spanned) number.getText();
        ForegroundColorSpan red = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)[0];
        // The red span covers "12": "恭喜你收到" is five characters, so the count takes indices 5 and
        // 6, ending at 7.
        assertArrayEquals(new int[]{5, 7}, new int[]{spanned.getSpanStart(red), spanned.getSpanEnd(red)});
        // Closing the popup leaves the badge visible with the same count.
        popup.getContentView().findViewById(R.id.iv_red_close).performClick();
        assertEquals(View.VISIBLE, order.getView().findViewById(R.id.rl_redbag).getVisibility());
        assertEquals("12", text(order, R.id.tv_bag_number));

        // Back from the red-packet screen with none left, the badge goes.
        StudioArea.studio(b.state()).red_packets.put("1", 0);
        order.toRed();
        Intent opened = shadowOf(order.getActivity()).getNextStartedActivity();
        // Feeds RESULT_OK back as if the red-packet screen had finished.
        shadowOf(order.getActivity()).receiveResult(opened, Activity.RESULT_OK, null);
        StandIn.waitUntil("no red packet", () -> order.getView().findViewById(R.id.rl_redbag).getVisibility() == View.GONE);
        // Hiding the badge must not send a shake request; lastRequest gives null when none was
        // recorded.
        assertNull(b.lastRequest("Red", "shake"));
    }
}
