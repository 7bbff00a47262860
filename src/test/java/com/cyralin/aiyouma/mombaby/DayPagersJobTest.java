package com.cyralin.aiyouma.mombaby;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.fragment.Frag_no_baby;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.baby.NoBabyActivity;
import com.cyralin.aiyouma.ui.fragment.babyhome.NoBabyFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.YesBabyFragment;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.Backend;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The day pagers of the pregnancy and pre-pregnancy panels. */
@RunWith(RobolectricTestRunner.class)
public class DayPagersJobTest {

    @Test
    public void thePregnancyPagerOpensOnTodayAndComesBackToIt() {
        StandIn.fresh();
        Session.logIn("13800000001");
        Ac_MainActivity main = Screens.home();
        Screens.waitFor(main, "距离宝宝出生还有 150 天");
        View panel = Screens.fragment(main, YesBabyFragment.class).getView();
        ViewPager pager = panel.findViewById(R.id.viewPager);
        // A due date 150 days away puts today at page 280 − 150 = 130, which is also 18 weeks and
        // 4 days into the range, the week text checked below.
        assertEquals(130, pager.getCurrentItem());
        // The fit checks below compare laid-out sizes, so the screen is laid out first.
        Screens.layout(main);
        for (String text : new String[]{"孕18周4天", "身高", "距离宝宝出生还有 150 天"}) {
            assertTrue(text + " fits its page", Screens.whole(Screens.find(panel, text)));
        }

        // Leaving today's page is what shows the back-to-today control; tapping it must restore
        // page 130 and hide the control again.
        pager.setCurrentItem(20);
        View back = panel.findViewById(R.id.tv_today);
        assertEquals(View.VISIBLE, back.getVisibility());
        Screens.tap(back);
        assertEquals(130, pager.getCurrentItem());
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void thePrePregnancyPagerStartsAtTheSavedDayAndRefreshesAfterTheCycleIsSaved() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        Ac_MainActivity main = Screens.home();
        Screens.waitFor(main, "末次月经开始日期" + State.date("@-10"));
        ViewPager pager = Screens.fragment(main, NoBabyFragment.class).getView().findViewById(R.id.viewpager);
        // Page 3 being current means today is the fourth of the days counted from the seeded saved
        // day.
        assertEquals(3, pager.getCurrentItem());
        Screens.layout(main);
        for (String text : new String[]{"今天处于排卵期", "距离排卵日还有 4天", "末次月经开始日期"}) {
            assertTrue(text + " fits its page", Screens.whole(Screens.find(main.getWindow().getDecorView(), text)));
        }

        Frag_no_baby today = (Frag_no_baby) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(3);
        Screens.tap(today.getView().findViewById(R.id.iv_baby_photo));
        // The photo tap starts the cycle screen for a result; that request's intent is reused
        // below both to open the screen and to deliver its result.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NoBabyActivity.class.getName(), request.intent.getComponent().getClassName());
        NoBabyActivity cycle = Screens.open(NoBabyActivity.class, request.intent);
        StandIn.waitUntil("the saved cycle", () -> !Screens.text(cycle, R.id.tv_month_hava_time).isEmpty());
        Screens.tap(cycle.findViewById(R.id.iv_mine_status_yes));
        StandIn.waitUntil("the day saved", () -> State.today().equals(b.state().memberByPhone("13800000004").by_time));
        assertTrue(cycle.isFinishing());

        // Robolectric does not pass a finished activity's result back by itself, so the cycle
        // screen's result is delivered to the home screen by hand.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(cycle).getResultIntent());
        // With today now the saved day, the rebuilt pager opens on its first page.
        StandIn.waitUntil("the pager rebuilt from today", () -> pager.getCurrentItem() == 0);
    }
}
