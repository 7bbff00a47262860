package com.cyralin.aiyouma.mombaby;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyralin.aiyouma.fragment.product.FragmentProductMather;
import com.cyralin.aiyouma.model.DateModel;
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
        HeightAndWightActivity bmi = Ui.open(HeightAndWightActivity.class);
        Ui.tap(bmi.findViewById(R.id.iv_cal_height));
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        ((EditText) bmi.findViewById(R.id.et_baby_height)).setText("170");
        Ui.tap(bmi.findViewById(R.id.iv_cal_height));
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        String[][] cases = {{"53", "18.3", "有点偏瘦喔~"}, {"53.5", "18.5", "正常范围内喔~"}, {"69.2", "23.9", "正常范围内喔~"},
                {"69.4", "24.0", "有点偏重喔~"}, {"80.7", "27.9", "有点偏重喔~"}, {"80.9", "28.0", "有点发胖喔~"}};
        for (String[] c : cases) {
            ((EditText) bmi.findViewById(R.id.et_baby_weight)).setText(c[0]);
            Ui.tap(bmi.findViewById(R.id.iv_cal_height));
            assertEquals(c[1], Ui.text(bmi, R.id.tv_result_number));
            assertEquals(c[0] + " kg", c[2], Ui.text(bmi, R.id.tv_result_status));
        }
    }

    /** Cycle from the 1st of this month, 5 days' period, 28 days: 15th ovulation, 10th–19th fertile. */
    @Test
    public void theCalendarGridStartsOnSundayAndMarksEachPhase() {
        Backend b = StandIn.fresh();
        Member member = b.state().memberByPhone("13800000004");
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        String month = State.today().substring(0, 8);
        member.emmenia_start_date = month + "01";
        Session.logIn("13800000004");
        CalenderActivity calendar = Ui.open(CalenderActivity.class);
        GridView grid = (GridView) calendar.findViewById(R.id.gridView);
        StandIn.waitUntil("the marks", () -> ((TextView) Tools.cell(grid, month + "15").findViewById(R.id.text_number))
                .getCurrentTextColor() == Color.parseColor("#EE8A33"));

        int leading = first.get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(0, grid.getCount() % 7);
        for (int i = 0; i < leading; i++) {
            assertEquals(-1, ((DateModel) grid.getItemAtPosition(i)).getMonthState());
        }
        assertEquals("1", ((DateModel) grid.getItemAtPosition(leading)).getStringDay());
        Object[][] days = {{"03", "#EE8A33", false, false}, {"07", "#FFFFFF", true, false}, {"12", "#9CE48D", false, false},
                {"15", "#EE8A33", false, true}, {"18", "#9CE48D", false, false}, {"22", "#FFFFFF", true, false}};
        for (Object[] day : days) {
            View cell = Tools.cell(grid, month + day[0]);
            assertEquals("day " + day[0], Color.parseColor((String) day[1]), ((TextView) cell.findViewById(R.id.text_number)).getCurrentTextColor());
            assertEquals("safe " + day[0], (Boolean) day[2], cell.findViewById(R.id.iv_cal_safe).getVisibility() == View.VISIBLE);
            assertEquals("star " + day[0], (Boolean) day[3], cell.findViewById(R.id.iv_cal_stars).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void ticksFlipBackAndPastChecksAndVaccinesShowAsOver() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        ProductTimeActivity schedule = Ui.open(ProductTimeActivity.class);
        Ui.waitFor(schedule, "第1次产检");
        View past = Ui.row(schedule.findViewById(R.id.dragRecyclerView), "第1次产检");
        assertEquals(View.VISIBLE, past.findViewById(R.id.iv_isend).getVisibility());
        assertEquals(R.drawable.icon_item_no_select_end, Ui.drawable(past.findViewById(R.id.iv_is_select)));
        Ui.tap(past.findViewById(R.id.iv_is_select));
        StandIn.waitUntil("ticked", () -> Ui.drawable(past.findViewById(R.id.iv_is_select)) == R.drawable.icon_item_select_end);
        Ui.tap(past.findViewById(R.id.iv_is_select));
        StandIn.waitUntil("unticked", () -> Ui.drawable(past.findViewById(R.id.iv_is_select)) == R.drawable.icon_item_no_select_end);
        assertEquals("0", b.lastRequest("Standby", "antenatal_ready").get("status"));
        View coming = Ui.row(schedule.findViewById(R.id.dragRecyclerView), "第3次产检");
        assertEquals(View.GONE, coming.findViewById(R.id.iv_isend).getVisibility());
        assertEquals(R.drawable.icon_item_no_select, Ui.drawable(coming.findViewById(R.id.iv_is_select)));

        Session.logIn("13800000003");
        b.state().baby("1").member_babybrithday = State.date("@-45");
        VaccineTimeActivity vaccines = Ui.open(VaccineTimeActivity.class);
        Ui.waitFor(vaccines, "卡介苗");
        View list = vaccines.findViewById(R.id.dragRecyclerView);
        assertEquals("过期", ((TextView) Ui.row(list, "卡介苗").findViewById(R.id.tv_out_time)).getText().toString());
        assertEquals("必打", ((TextView) Ui.row(list, "脊灰疫苗").findViewById(R.id.tv_out_time)).getText().toString());
        View oral = Ui.row(list, "轮状病毒疫苗");
        assertEquals("    ", ((TextView) oral.findViewById(R.id.tv_out_time)).getText().toString());
        assertEquals(View.INVISIBLE, oral.findViewById(R.id.iv_out_time).getVisibility());
        Ui.tap(oral.findViewById(R.id.iv_select));
        StandIn.waitUntil("ticked", () -> Ui.drawable(oral.findViewById(R.id.iv_select)) == R.drawable.icon_select_yes);
        Ui.tap(oral.findViewById(R.id.iv_select));
        StandIn.waitUntil("unticked", () -> Ui.drawable(oral.findViewById(R.id.iv_select)) == R.drawable.icon_select_no);
    }

    @Test
    public void aPackedItemGoesBackToTheListToPack() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        ProductActivity bag = Ui.open(ProductActivity.class);
        View mother = Ui.fragment(bag, FragmentProductMather.class).getView();
        StandIn.waitUntil("the list", () -> Ui.find(mother.findViewById(R.id.noRecyclerView), "哺乳文胸") != null);
        assertEquals(View.VISIBLE, mother.findViewById(R.id.tv_add_goods).getVisibility());
        Ui.tap(Ui.row(mother.findViewById(R.id.noRecyclerView), "哺乳文胸").findViewById(R.id.ll_select));
        StandIn.waitUntil("packed", () -> Ui.find(mother.findViewById(R.id.yesRecyclerView), "哺乳文胸") != null);
        assertEquals(View.GONE, mother.findViewById(R.id.tv_add_goods).getVisibility());
        Ui.tap(Ui.row(mother.findViewById(R.id.yesRecyclerView), "哺乳文胸").findViewById(R.id.ll_select));
        StandIn.waitUntil("to pack again", () -> Ui.find(mother.findViewById(R.id.noRecyclerView), "哺乳文胸") != null);
        assertEquals("0", b.lastRequest("Standby", "standby_ready").get("status"));
        assertTrue(Ui.find(mother.findViewById(R.id.yesRecyclerView), "哺乳文胸") == null);
    }
}
