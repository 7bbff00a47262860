package com.cyralin.aiyouma.mombaby;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyralin.aiyouma.fragment.product.FragmentProductMather;
import com.cyralin.aiyouma.model.DateModel;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.tools.CalenderActivity;
import com.cyralin.aiyouma.ui.activity.tools.HeightAndWightActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductTimeActivity;
import com.cyralin.aiyouma.ui.activity.tools.VaccineTimeActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.Backend;
import server.Member;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tools' rules: BMI bands, the calendar's grid and marks, ticking and what a past date shows. */
@RunWith(RobolectricTestRunner.class)
public class ToolsRulesTest {

    @Test
    public void theBmiBandsAndTheMissingValues() {
        StandIn.fresh();
        HeightAndWightActivity bmi = Screens.open(HeightAndWightActivity.class);
        // With both fields empty the height prompt comes first; once height is filled, the weight
        // prompt follows.
        Screens.tap(bmi.findViewById(R.id.iv_cal_height));
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        ((EditText) bmi.findViewById(R.id.et_baby_height)).setText("170");
        Screens.tap(bmi.findViewById(R.id.iv_cal_height));
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        // With height 170 cm each weight is divided by 2.89: 53 → 18.34 and 53.5 → 18.51 straddle
        // the 18.5 edge, 69.2 → 23.94 and 69.4 → 24.01 the 24.0 edge, 80.7 → 27.92 and 80.9 →
        // 27.99 the 28.0 edge, where 27.99 shows as 28.0 and falls in the top band.
        String[][] cases = {{"53", "18.3", "有点偏瘦喔~"}, {"53.5", "18.5", "正常范围内喔~"}, {"69.2", "23.9", "正常范围内喔~"},
                {"69.4", "24.0", "有点偏重喔~"}, {"80.7", "27.9", "有点偏重喔~"}, {"80.9", "28.0", "有点发胖喔~"}};
        for (String[] c : cases) {
            ((EditText) bmi.findViewById(R.id.et_baby_weight)).setText(c[0]);
            Screens.tap(bmi.findViewById(R.id.iv_cal_height));
            assertEquals(c[1], Screens.text(bmi, R.id.tv_result_number));
            assertEquals(c[0] + " kg", c[2], Screens.text(bmi, R.id.tv_result_status));
        }
    }

    @Test
    public void aHalfTypedHeightIsAskedForAgain() {
        StandIn.fresh();
        HeightAndWightActivity bmi = Screens.open(HeightAndWightActivity.class);
        ((EditText) bmi.findViewById(R.id.et_baby_height)).setText(".");
        ((EditText) bmi.findViewById(R.id.et_baby_weight)).setText("60");
        // A height of just "." gets the same prompt as an empty one, and the result area stays
        // hidden.
        Screens.tap(bmi.findViewById(R.id.iv_cal_height));
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bmi.findViewById(R.id.ll_result).getVisibility());
    }

    /** Cycle from the 1st of this month, 5 days' period, 28 days: 15th ovulation, 10th–19th fertile. */
    @Test
    public void theCalendarGridStartsOnSundayAndMarksEachPhase() {
        Backend b = StandIn.fresh();
        Member member = b.state().memberByPhone("13800000004");
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Today's date cut after its eighth character, the prefix a two-digit day is appended to
        // below.
        String month = State.today().substring(0, 8);
        // The cycle start is written into the member before logging in and opening the calendar,
        // so the first load already reads it.
        member.emmenia_start_date = month + "01";
        Session.logIn("13800000004");
        CalenderActivity calendar = Screens.open(CalenderActivity.class);
        GridView grid = calendar.findViewById(R.id.gridView);
        // Day 15 turning the ovulation colour is taken as the sign that the cycle marks have been
        // drawn.
        StandIn.waitUntil("the marks", () -> ((TextView) Screens.cell(grid, month + "15").findViewById(R.id.text_number))
                .getCurrentTextColor() == Color.parseColor("#EE8A33"));

        // Calendar.DAY_OF_WEEK counts from Sunday = 1, so a month starting on Sunday has no
        // leading cells and one starting on Saturday has 6.
        int leading = first.get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(0, grid.getCount() % 7);
        for (int i = 0; i < leading; i++) {
            // Leading cells belong to the previous month and report month state −1.
            assertEquals(-1, ((DateModel) grid.getItemAtPosition(i)).getMonthState());
        }
        assertEquals("1", ((DateModel) grid.getItemAtPosition(leading)).getStringDay());
        // Each row holds the day, its text colour, whether the safe-day icon shows and whether the
        // star shows: day 3 in the period shares the ovulation colour, 7 and 22 are safe, 12 and
        // 18 fertile, and 15 is the starred ovulation day.
        Object[][] days = {{"03", "#EE8A33", false, false}, {"07", "#FFFFFF", true, false}, {"12", "#9CE48D", false, false},
                {"15", "#EE8A33", false, true}, {"18", "#9CE48D", false, false}, {"22", "#FFFFFF", true, false}};
        for (Object[] day : days) {
            View cell = Screens.cell(grid, month + day[0]);
            assertEquals("day " + day[0], Color.parseColor((String) day[1]), ((TextView) cell.findViewById(R.id.text_number)).getCurrentTextColor());
            assertEquals("safe " + day[0], (Boolean) day[2], cell.findViewById(R.id.iv_cal_safe).getVisibility() == View.VISIBLE);
            assertEquals("star " + day[0], (Boolean) day[3], cell.findViewById(R.id.iv_cal_stars).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void ticksFlipBackAndPastChecksAndVaccinesShowAsOver() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        ProductTimeActivity schedule = Screens.open(ProductTimeActivity.class);
        Screens.waitFor(schedule, "第1次产检");
        // For member 1 the first check has already passed, so it shows the ended marker and the
        // _end tick icons.
        View past = Screens.row(schedule.findViewById(R.id.dragRecyclerView), "第1次产检");
        assertEquals(View.VISIBLE, past.findViewById(R.id.iv_isend).getVisibility());
        assertEquals(R.drawable.icon_item_no_select_end, Screens.drawable(past.findViewById(R.id.iv_is_select)));
        // Ticking and then unticking a past check flips between the two _end icons, and the last
        // request sends status 0.
        Screens.tap(past.findViewById(R.id.iv_is_select));
        StandIn.waitUntil("ticked", () -> Screens.drawable(past.findViewById(R.id.iv_is_select)) == R.drawable.icon_item_select_end);
        Screens.tap(past.findViewById(R.id.iv_is_select));
        StandIn.waitUntil("unticked", () -> Screens.drawable(past.findViewById(R.id.iv_is_select)) == R.drawable.icon_item_no_select_end);
        assertEquals("0", b.lastRequest("Standby", "antenatal_ready").get("status"));
        // A coming check has no ended marker and uses the plain untick icon.
        View coming = Screens.row(schedule.findViewById(R.id.dragRecyclerView), "第3次产检");
        assertEquals(View.GONE, coming.findViewById(R.id.iv_isend).getVisibility());
        assertEquals(R.drawable.icon_item_no_select, Screens.drawable(coming.findViewById(R.id.iv_is_select)));

        Session.logIn("13800000003");
        // A birthday 45 days back, set before the screen opens, makes the 卡介苗 row read "过期", the
        // 脊灰疫苗 row "必打", and leaves the 轮状病毒疫苗 row with four spaces and its marker invisible.
        b.state().baby("1").member_babybrithday = State.date("@-45");
        VaccineTimeActivity vaccines = Screens.open(VaccineTimeActivity.class);
        Screens.waitFor(vaccines, "卡介苗");
        View list = vaccines.findViewById(R.id.dragRecyclerView);
        assertEquals("过期", ((TextView) Screens.row(list, "卡介苗").findViewById(R.id.tv_out_time)).getText().toString());
        assertEquals("必打", ((TextView) Screens.row(list, "脊灰疫苗").findViewById(R.id.tv_out_time)).getText().toString());
        View oral = Screens.row(list, "轮状病毒疫苗");
        assertEquals("    ", ((TextView) oral.findViewById(R.id.tv_out_time)).getText().toString());
        assertEquals(View.INVISIBLE, oral.findViewById(R.id.iv_out_time).getVisibility());
        // That row still ticks and unticks, switching between the yes and no icons.
        Screens.tap(oral.findViewById(R.id.iv_select));
        StandIn.waitUntil("ticked", () -> Screens.drawable(oral.findViewById(R.id.iv_select)) == R.drawable.icon_select_yes);
        Screens.tap(oral.findViewById(R.id.iv_select));
        StandIn.waitUntil("unticked", () -> Screens.drawable(oral.findViewById(R.id.iv_select)) == R.drawable.icon_select_no);
    }

    @Test
    public void aPackedItemGoesBackToTheListToPack() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        ProductActivity bag = Screens.open(ProductActivity.class);
        View mother = Screens.fragment(bag, FragmentProductMather.class).getView();
        StandIn.waitUntil("the list", () -> Screens.find(mother.findViewById(R.id.noRecyclerView), "哺乳文胸") != null);
        // The add-goods control shows while nothing is packed and is gone once this item is
        // packed.
        assertEquals(View.VISIBLE, mother.findViewById(R.id.tv_add_goods).getVisibility());
        Screens.tap(Screens.row(mother.findViewById(R.id.noRecyclerView), "哺乳文胸").findViewById(R.id.ll_select));
        StandIn.waitUntil("packed", () -> Screens.find(mother.findViewById(R.id.yesRecyclerView), "哺乳文胸") != null);
        assertEquals(View.GONE, mother.findViewById(R.id.tv_add_goods).getVisibility());
        // Ticking a packed item sends Standby/standby_ready with status 0 and moves it back, so it
        // is in the to-pack list and no longer in the packed one.
        Screens.tap(Screens.row(mother.findViewById(R.id.yesRecyclerView), "哺乳文胸").findViewById(R.id.ll_select));
        StandIn.waitUntil("to pack again", () -> Screens.find(mother.findViewById(R.id.noRecyclerView), "哺乳文胸") != null);
        assertEquals("0", b.lastRequest("Standby", "standby_ready").get("status"));
        assertTrue(Screens.find(mother.findViewById(R.id.yesRecyclerView), "哺乳文胸") == null);
    }
}
