package com.cyralin.aiyouma.mombaby;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.fragment.babyhome.NoBabyFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.YesBabyFragment;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;
import server.Member;
import server.State;

import static org.junit.Assert.assertEquals;

/**
 * The day pagers' maths: the pregnancy pager holds the 281 days from due date − 280 to the due
 * date, the pre-pregnancy pager the 500 days from the saved day; each opens on today, or on its
 * last (pregnancy) or first (pre-pregnancy) page when today is not among its days.
 */
@RunWith(RobolectricTestRunner.class)
public class DayPagerRulesTest {

    @Test
    public void thePregnancyPagerCovers281DaysUpToTheDueDate() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Ac_MainActivity main = Screens.home();
        YesBabyFragment panel = Screens.fragment(main, YesBabyFragment.class);
        ViewPager pager = panel.getView().findViewById(R.id.viewPager);
        Member member = b.state().memberByPhone("13800000001");
        // Pairs of due-date seed and expected page: today sits at page 280 − n when the due date
        // is n days ahead, so +280 gives 0, +1 gives 279 and 0 gives 280; a due date 3 days past
        // leaves today outside the range and the pager falls back to its last page, 280.
        String[][] cases = {{"@+280", "0"}, {"@+1", "279"}, {"@0", "280"}, {"@-3", "280"}};
        for (String[] c : cases) {
            member.member_term = State.date(c[0]);
            // Clearing the adapter first lets the wait below see only the pager built for this
            // case, not the one left from the previous case.
            pager.setAdapter(null);
            panel.getDate();
            StandIn.waitUntil("the pager for " + c[0], () -> pager.getAdapter() != null);
            assertEquals(281, pager.getAdapter().getCount());
            assertEquals(State.date(c[0]), date(pager, 280));
            assertEquals(shift(c[0], -280), date(pager, 0));
            assertEquals("due " + c[0], Integer.parseInt(c[1]), pager.getCurrentItem());
        }
    }

    @Test
    public void thePrePregnancyPagerCovers500DaysFromTheSavedDay() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        Ac_MainActivity main = Screens.home();
        NoBabyFragment panel = Screens.fragment(main, NoBabyFragment.class);
        ViewPager pager = panel.getView().findViewById(R.id.viewpager);
        Member member = b.state().memberByPhone("13800000004");
        // Today sits at page −n when the saved day is n days back, so 0 gives 0 and −499 gives
        // 499; at −500 the range ends yesterday, and a saved day 2 days ahead starts after today,
        // so both open on page 0.
        String[][] cases = {{"@0", "0"}, {"@-499", "499"}, {"@-500", "0"}, {"@+2", "0"}};
        for (String[] c : cases) {
            member.by_time = State.date(c[0]);
            pager.setAdapter(null);
            panel.getDate();
            StandIn.waitUntil("the pager for " + c[0], () -> pager.getAdapter() != null);
            assertEquals(500, pager.getAdapter().getCount());
            assertEquals(State.date(c[0]), date(pager, 0));
            assertEquals(shift(c[0], 499), date(pager, 499));
            assertEquals("saved " + c[0], Integer.parseInt(c[1]), pager.getCurrentItem());
        }
    }

    private static String date(ViewPager pager, int page) {
        // Reads the "date" argument that the adapter puts on the fragment it builds for that page.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getArguments().getString("date");
    }

    /** The seed date "@±n" moved by days. */
    private static String shift(String seed, int days) {
        // Drops the leading "@" and any "+" so Integer.parseInt gets the signed count: "@+280"
        // moved by −280 gives "@0", and "@-3" moved by 2 gives "@-1".
        int n = Integer.parseInt(seed.substring(1).replace("+", ""));
        return State.date("@" + (n + days));
    }
}
