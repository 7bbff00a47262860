package com.cyralin.aiyouma.mombaby;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import com.cyralin.aiyouma.support.Screens;

import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.baby.AddBabyActivity;
import com.cyralin.aiyouma.ui.activity.baby.BabyDetailsActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.Backend;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The baby's day page (age text, weekday tab) and the add-baby form's checks. */
@RunWith(RobolectricTestRunner.class)
public class BabyRulesTest {

    @Test
    public void eachDayShowsTheBabysAgeAndItsWeekday() {
        StandIn.fresh();
        Session.logIn("13800000003");
        String[] birthday = State.date("@-200").split("-");
        BabyDetailsActivity details = Screens.open(BabyDetailsActivity.class, new Intent().putExtra("date",
                birthday[0] + "年" + Integer.parseInt(birthday[1]) + "月" + Integer.parseInt(birthday[2]) + "日"));
        StandIn.waitUntil("today", () -> Screens.text(details, R.id.tv_date).equals(State.today()));
        ViewPager pager = details.findViewById(R.id.viewPager);
        TabLayout weekdays = details.findViewById(R.id.tabLayout);
        // Each pair holds a pager index and the exact age text expected on that page.
        Object[][] pages = {{0, "宝宝0天"}, {1, "宝宝1天"}, {2, "宝宝2天"}, {3, "宝宝3天"}, {4, "宝宝4天"}, {5, "宝宝5天"}, {6, "宝宝6天"}};
        for (Object[] page : pages) {
            int index = (Integer) page[0];
            // Index 0 is the birthday, 200 days back, so the page date is today plus (index - 200)
            // days; index 3 gives "@-197".
            String day = State.date("@" + (index - 200));
            pager.setCurrentItem(index);
            StandIn.waitUntil("page " + index, () -> Screens.text(details, R.id.tv_date).equals(day));
            assertEquals(page[1], Screens.text(details, R.id.tv_baby_age));
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, index - 200);
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 gives tab 0 for
            // Sunday through 6 for Saturday. The date is the failure message.
            assertEquals(day, calendar.get(Calendar.DAY_OF_WEEK) - 1, weekdays.getSelectedTabPosition());
        }
        // Index 200 - 31 = 169 is 31 days before today; 169 days after birth must read as 5
        // months.
        pager.setCurrentItem(200 - 31);
        StandIn.waitUntil("a month earlier", () -> Screens.text(details, R.id.tv_date).equals(State.date("@-31")));
        assertTrue(Screens.text(details, R.id.tv_baby_age).startsWith("宝宝5个月"));
    }

    @Test
    public void addingABabyAsksForNameSexBirthdayAndPhotoInThatOrder() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        AddBabyActivity add = Screens.open(AddBabyActivity.class);
        Screens.tap(add.findViewById(R.id.iv_mine_status_yes));
        assertEquals("请输入宝宝姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_baby_name)).setText("   ");
        Screens.tap(add.findViewById(R.id.iv_mine_status_yes));
        assertEquals("请输入宝宝姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_baby_name)).setText("安安");
        Screens.tap(add.findViewById(R.id.tv_baby_birthday));
        Screens.pickDate(State.date("@-30"));
        // With name and birthday filled but no sex chosen, the sex is asked for.
        Screens.tap(add.findViewById(R.id.iv_mine_status_yes));
        assertEquals("请选择宝宝性别", ShadowToast.getTextOfLatestToast());
        Screens.tap(add.findViewById(R.id.tv_baby_gender));
        Screens.pickOption(0);
        Screens.tap(add.findViewById(R.id.iv_mine_status_yes));
        // With name, birthday and sex set, the missing photo is the last reason for refusal.
        assertEquals("上传宝宝头像", ShadowToast.getTextOfLatestToast());
        assertTrue(b.requests("Index", "baby_add_post").isEmpty());
    }
}
