/*
 * Drives the life-stage screens (UserStatusActivity, MyStateActivity, NoBabyActivity,
 * YesBabyActivity) through taps and pickers in Robolectric, then checks both the screen result and
 * the member record held by the Backend. Each test starts from a new Backend from StandIn.fresh()
 * and logs in one seeded phone with Session.logIn before building its activity. Work that reaches
 * the Backend finishes later, so results are read only after StandIn.waitUntil sees the expected
 * state. Dates are built relative to today and compared as yyyy-MM-dd strings or as local-midnight
 * millis from dayStart.
 */
package com.cyralin.aiyouma.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.model.MemberList;
import com.cyralin.aiyouma.newui.newActivity.MyStateActivity;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.baby.NoBabyActivity;
import com.cyralin.aiyouma.ui.activity.baby.YesBabyActivity;
import com.cyralin.aiyouma.ui.activity.user.UserStatusActivity;
import com.cyralin.youga.aiyouma.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.Backend;
import server.Member;

import static com.cyralin.aiyouma.support.Screens.dateRange;
import static com.cyralin.aiyouma.support.Screens.pickDate;
import static com.cyralin.aiyouma.support.Screens.pickOption;
import static com.cyralin.aiyouma.support.Screens.peekNext;
import static com.cyralin.aiyouma.support.Screens.peekNextScreen;
import static com.cyralin.aiyouma.support.Screens.tap;
import static com.cyralin.aiyouma.support.Screens.text;
import static com.cyralin.aiyouma.support.Screens.toast;
import static com.cyralin.aiyouma.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set the life stage on the four screens, the due-date calculator and each screen's date rules. */
@RunWith(RobolectricTestRunner.class)
public class LifeStageJobTest {

    /**
     * Backend built again before every test, so member edits made by one test never reach another.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = StandIn.fresh();
    }

    /**
     * Today's date and time shifted by whole days, e.g. day(-10) is ten days ago; negative values
     * move back across month and year ends.
     */
    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    /**
     * Formats as yyyy-MM-dd with Locale.US so the digits match the pickers' and the Backend's
     * strings whatever the default locale is.
     */
    private static String ymd(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static void pick(Calendar c) {
        pickDate(ymd(c));
    }

    /**
     * Reads the member live from the Backend state, so calling it after a save sees the saved
     * fields.
     */
    private Member member(String phone) {
        return b.state().memberByPhone(phone);
    }

    /** After the login of a member without a stage: periods (start, 5 days, 28 days) → the main screen. */
    @Test
    public void userStatus_onboardingSavesPeriodTracking() {
        Session.logIn("13800000002");
        UserStatusActivity a = Robolectric.buildActivity(UserStatusActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_baby).getVisibility());
        // The option pickers are zero-based; here index 4 shows "5天" for the period length and
        // index 14 shows "28天" for the cycle.
        tap(a, R.id.tv_month_start_time);
        pick(day(-10));
        tap(a, R.id.tv_month_hava_time);
        pickOption(4);
        tap(a, R.id.tv_month_week_time);
        pickOption(14);
        assertEquals("5天", text(a, R.id.tv_month_hava_time));
        assertEquals("28天", text(a, R.id.tv_month_week_time));
        tap(a, R.id.iv_mine_status_yes);
        // The main screen is started asynchronously after the save, so the test waits for it
        // before checking the started class.
        StandIn.waitUntil("the main screen", () -> peekNext(a) != null);
        assertEquals(Ac_MainActivity.class.getName(), peekNextScreen(a));
        // Saving the tracking day is a separate by_time_post request, sent after the main screen
        // opens; the member fields below are read only after it arrives.
        StandIn.waitUntil("the tracking day", () -> b.lastRequest("Index", "by_time_post") != null);

        Member m = member("13800000002");
        assertEquals("3", m.member_type);
        assertEquals(ymd(day(-10)), m.emmenia_start_date);
        assertEquals("5", m.emmenia_continued_day);
        assertEquals("28", m.menses);
        // by_time holds the day the tracking was saved, which is today.
        assertEquals(ymd(day(0)), m.by_time);
        assertEquals("3", AppApplication.app.getUserCommon().getType());
    }

    /** From the personal-info screen: "pregnant", due today, saved. */
    @Test
    public void myState_pregnantFromTodayIsSaved() {
        Session.logIn("13800000004");
        // MyStateActivity takes a MemberList from the "bean" extra, so the member's JSON view is
        // parsed into one with Gson first.
        MemberList bean = new Gson().fromJson(member("13800000004").view(b), MemberList.class);
        Intent intent = new Intent(AppApplication.app, MyStateActivity.class).putExtra("bean", bean);
        MyStateActivity a = Robolectric.buildActivity(MyStateActivity.class, intent).setup().get();
        // Member 13800000004 tracks periods, so the screen opens with the period option selected.
        assertTrue(a.findViewById(R.id.ll_no_baby).isSelected());

        tap(a, R.id.ll_fetation);
        tap(a, R.id.ll_baby_fetation);
        // Yesterday is refused with a toast and leaves the due date empty; only today or later is
        // accepted.
        pick(day(-1));
        assertEquals("不能选择今日之前的日期", toast());
        assertEquals("", text(a, R.id.tv_baby_fetation));
        tap(a, R.id.ll_baby_fetation);
        pick(day(0));
        // The save control is the action bar's right text, not a view in the form.
        tap(((ActionBarView) a.findViewById(R.id.actionBarRoot)).getRightText());
        StandIn.waitUntil("the state saved", a::isFinishing);

        // The screen hands the edited bean back as its result, with the new stage and the due date
        // in member_term.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        MemberList saved = shadowOf(a).getResultIntent().getParcelableExtra("bean");
        assertEquals("1", saved.getMember_type());
        assertEquals(ymd(day(0)), saved.getMember_term());
        assertEquals("1", member("13800000004").member_type);
    }

    /** The period screen shows the saved tracking and saves it again with today's tracking day. */
    @Test
    public void noBaby_prefillsAndSavesThePeriod() {
        Session.logIn("13800000004");
        NoBabyActivity a = Robolectric.buildActivity(NoBabyActivity.class).setup().get();
        // The saved period fills the form only after the screen is set up, so the test waits for
        // the start date to appear.
        StandIn.waitUntil("the saved period", () -> ymd(day(-10)).equals(text(a, R.id.tv_month_start_time)));
        assertEquals("5天", text(a, R.id.tv_month_hava_time));
        assertEquals("28天", text(a, R.id.tv_month_week_time));
        tap(a, R.id.tv_month_week_time);
        // Option 16 is a 30-day cycle, since option 14 shows 28 days; the save must store "30".
        pickOption(16);
        tap(a, R.id.iv_mine_status_yes);
        StandIn.waitUntil("the period saved", a::isFinishing);
        assertEquals("3", shadowOf(a).getResultIntent().getStringExtra("userType"));
        assertEquals("30", member("13800000004").menses);
        StandIn.waitUntil("the tracking day", () -> ymd(day(0)).equals(member("13800000004").by_time));
    }

    /** The calculator gives the due date from the last period and the cycle; that date is saved. */
    @Test
    public void yesBaby_dueDateCalculator() {
        Session.logIn("13800000002");
        YesBabyActivity a = Robolectric.buildActivity(YesBabyActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yes_baby).getVisibility());
        tap(a, R.id.tv_unknow_start_time);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_time).getVisibility());
        // Tapping the calculator before both inputs are set only shows a toast, checking the start
        // date first and then the cycle.
        tap(a, R.id.iv_cal);
        assertEquals("请选择末次月经开始日期", toast());
        tap(a, R.id.tv_no_month_start_time);
        pick(day(-20));
        tap(a, R.id.iv_cal);
        assertEquals("请选择月经周期", toast());
        tap(a, R.id.tv_no_month_week_time);
        pickOption(16);
        tap(a, R.id.iv_cal);
        // Worked example: due date = last period + 280 days + (cycle − 28). With the period 20
        // days ago and a 30-day cycle that is −20 + 280 + 2 = 262 days from today.
        String due = ymd(day(-20 + 280 + 30 - 28));
        StandIn.waitUntil("the due date", () -> due.equals(text(a, R.id.tv_baby_start_time)));
        // A computed due date closes the calculator panel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_time).getVisibility());

        tap(a, R.id.iv_mine_status_yes);
        StandIn.waitUntil("the stage saved", a::isFinishing);
        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("userType"));
        assertEquals("1", member("13800000002").member_type);
        assertEquals(due, member("13800000002").member_term);
        assertEquals("0", member("13800000002").menses);
    }

    /** UserStatus and YesBaby offer due dates from today to 280 days on; NoBaby has no limit. */
    @Test
    public void dueDatePickerRanges() {
        Session.logIn("13800000002");
        // Picker bounds are millis; the range runs from today's local midnight to one millisecond
        // before the start of day 281, i.e. the end of day 280.
        long today = dayStart(day(0));
        long last = dayStart(day(281)) - 1;

        UserStatusActivity status = Robolectric.buildActivity(UserStatusActivity.class).setup().get();
        tap(status, R.id.iv_yes_baby);
        tap(status, R.id.tv_baby_start_time);
        assertEquals(today, dateRange()[0]);
        assertEquals(last, dateRange()[1]);

        YesBabyActivity yes = Robolectric.buildActivity(YesBabyActivity.class).setup().get();
        tap(yes, R.id.tv_baby_start_time);
        assertEquals(today, dateRange()[0]);
        assertEquals(last, dateRange()[1]);

        NoBabyActivity no = Robolectric.buildActivity(NoBabyActivity.class).setup().get();
        tap(no, R.id.iv_yes_baby);
        tap(no, R.id.tv_baby_start_time);
        // NoBaby's picker is only checked to reach past a year on either side of today.
        assertTrue(dateRange()[0] < dayStart(day(-365)));
        assertTrue(dateRange()[1] > dayStart(day(365)));
    }

    /** Each stage checks only its own fields, in form order, and sends nothing until they are all set. */
    @Test
    public void stageFormChecks_inTheirOrder() {
        Session.logIn("13800000002");
        UserStatusActivity a = Robolectric.buildActivity(UserStatusActivity.class).setup().get();
        // Each tap of the save button reports the first missing field, so filling them one at a
        // time walks through the messages in form order.
        tap(a, R.id.iv_mine_status_yes);
        assertEquals("请选择末次月经开始日期", toast());
        tap(a, R.id.tv_month_start_time);
        pick(day(-3));
        tap(a, R.id.iv_mine_status_yes);
        assertEquals("请选择月经持续天数", toast());
        tap(a, R.id.tv_month_hava_time);
        pickOption(0);
        tap(a, R.id.iv_mine_status_yes);
        assertEquals("请选择月经周期", toast());

        // Switching stage drops the period checks; only the due date is required now.
        tap(a, R.id.iv_yes_baby);
        tap(a, R.id.iv_mine_status_yes);
        assertEquals("请选择你的预产期", toast());

        tap(a, R.id.iv_have_a_baby);
        tap(a, R.id.iv_mine_status_yes);
        assertEquals("请输入宝宝姓名", toast());
        // A name of two spaces gets the same refusal, so blank names count as missing.
        type(a, R.id.et_baby_name, "  ");
        tap(a, R.id.iv_mine_status_yes);
        assertEquals("请输入宝宝姓名", toast());
        type(a, R.id.et_baby_name, "豆豆");
        tap(a, R.id.iv_mine_status_yes);
        assertEquals("请选择宝宝性别", toast());
        tap(a, R.id.tv_baby_gender);
        pickOption(1);
        tap(a, R.id.iv_mine_status_yes);
        assertEquals("请选择宝宝生日", toast());
        // None of the refusals above has sent a member_info_post request.
        assertNull(b.lastRequest("Index", "member_info_post"));

        tap(a, R.id.tv_baby_birthday);
        pick(day(-30));
        tap(a, R.id.iv_mine_status_yes);
        StandIn.waitUntil("the main screen", () -> peekNext(a) != null);
        // Gender option index 1 is stored as member_babysex "2".
        assertEquals("2", b.lastRequest("Index", "member_info_post").get("member_babysex"));
        assertEquals("豆豆", member("13800000002").member_babyname);
    }

    /** MyState "baby born": birthday, then a sex other than "请选择", then the name; the birthday fills age and signs. */
    @Test
    public void myStateBornChecks_inTheirOrder() {
        Session.logIn("13800000002");
        MemberList bean = new Gson().fromJson(member("13800000002").view(b), MemberList.class);
        Intent intent = new Intent(AppApplication.app, MyStateActivity.class).putExtra("bean", bean);
        MyStateActivity a = Robolectric.buildActivity(MyStateActivity.class, intent).setup().get();
        View save = ((ActionBarView) a.findViewById(R.id.actionBarRoot)).getRightText();
        // Chooses the baby-born stage before any field is set.
        tap(a, R.id.ll_out);
        tap(save);
        assertEquals("请选择宝宝生日", toast());
        tap(a, R.id.ll_baby_birthday);
        // Picking a birthday fills the lunar date; a second pick replaces it and also fills the
        // constellation and birth-year fields.
        pickDate("2023-03-22");
        assertEquals("癸卯年闰二月初一", text(a, R.id.tv_lunar_birthday));
        tap(a, R.id.ll_baby_birthday);
        pickDate("2024-02-10");
        assertEquals("甲辰年正月初一", text(a, R.id.tv_lunar_birthday));
        assertEquals("水瓶座", text(a, R.id.tv_constellation));
        assertEquals("龙", text(a, R.id.tv_year_of_birth));
        tap(save);
        assertEquals("请选择宝宝性别", toast());
        tap(a, R.id.ll_baby_sex);
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_live_select_items);
        // Row index 2 of the sex dialog is the choice shown as "小美女", stored as "2".
        tap(rows.getChildAt(2));
        assertEquals("小美女", text(a, R.id.tv_baby_sex));
        tap(save);
        assertEquals("请输入宝宝姓名", toast());
        // No change_type request has been sent while any field was missing.
        assertNull(b.lastRequest("usermessage", "change_type"));

        type(a, R.id.et_baby_name, "朵朵");
        tap(save);
        StandIn.waitUntil("the state saved", a::isFinishing);
        Member m = member("13800000002");
        assertEquals("2", m.member_type);
        assertEquals("2", m.member_babysex);
        assertEquals("2024-02-10", m.member_babybrithday);
    }

    /**
     * Midnight at the start of the given date in local time, used to compare against picker
     * bounds.
     */
    private static long dayStart(Calendar c) {
        Calendar d = Calendar.getInstance();
        // clear() drops the hour, minute, second and millisecond fields, so only year, month and
        // day set the result.
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return d.getTimeInMillis();
    }
}
