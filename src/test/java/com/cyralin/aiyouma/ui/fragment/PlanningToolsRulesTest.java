/*
 * Checks three results worked out from backend data, on screens started directly with Robolectric:
 * the budget range of the ticked plans, the guest count of an invitation's replies, and a month's
 * auspicious days. Each test starts from StandIn.fresh() and waits for the adapter or text to fill
 * before asserting. The budget test then opens a second screen to see the sent plans again, the
 * invitation test deletes a reply, and the calendar test moves to the next month, each checking
 * the request the Backend got.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.AuspiciousCalendarActivity;
import com.cyralin.aiyouma.ui.activity.task.Ac_Invitation;
import com.cyralin.aiyouma.ui.budget.WeddingBudgetActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.Backend;

import static org.junit.Assert.assertEquals;

/** Rules: the budget total of the ticked items, the guests coming to an invitation, the auspicious days. */
@RunWith(RobolectricTestRunner.class)
public class PlanningToolsRulesTest {

    @Test
    public void theBudgetAddsUpTheTickedRangesAndKeepsWhatWasSent() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        WeddingBudgetActivity budget = Robolectric.buildActivity(WeddingBudgetActivity.class).setup().get();
        ListView plans = budget.findViewById(R.id.lv_list);
        TextView total = budget.findViewById(R.id.tv_summary);
        StandIn.waitUntil("the plans", () -> plans.getAdapter() != null);
        // With nothing ticked the range is 0 ~ 0, and submitting only shows a toast.
        assertEquals(true, total.getText().toString().endsWith("预算合计：￥0 ~ ￥0"));

        budget.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择预算项目", ShadowToast.getTextOfLatestToast());
        // Ticking rows 0 and 2 gives 28000 ~ 70000.5 and later sends plan_ids "1,3", the ids of
        // those two rows in list order.
        plans.performItemClick(null, 0, 0);
        plans.performItemClick(null, 2, 2);
        assertEquals(true, total.getText().toString().endsWith("预算合计：￥28000 ~ ￥70000.5"));
        budget.findViewById(R.id.btn_submit).performClick();
        StandIn.waitUntil("the plans sent", () -> b.lastRequest("Weddingbudget", "plan_submit") != null);
        assertEquals("1,3", b.lastRequest("Weddingbudget", "plan_submit").get("plan_ids"));
        assertEquals("13800000004", b.lastRequest("Weddingbudget", "plan_submit").get("plan_member_tel"));

        // A new screen shows the submitted choice again: rows 0 and 2 checked, row 1 not, and the
        // same total.
        WeddingBudgetActivity again = Robolectric.buildActivity(WeddingBudgetActivity.class).setup().get();
        ListView sent = again.findViewById(R.id.lv_list);
        StandIn.waitUntil("the plans again", () -> sent.getAdapter() != null);
        assertEquals(true, sent.isItemChecked(0) && !sent.isItemChecked(1) && sent.isItemChecked(2));
        assertEquals(true, ((TextView) again.findViewById(R.id.tv_summary)).getText().toString()
                .endsWith("预算合计：￥28000 ~ ￥70000.5"));
    }

    @Test
    public void theRepliesCountTheGuestsComingAndADeletedReplyLeavesTheCount() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_Invitation.class).putExtra("id", "601");
        Ac_Invitation replies = Robolectric.buildActivity(Ac_Invitation.class, intent).setup().get();
        TextView summary = replies.findViewById(R.id.tv_summary);
        StandIn.waitUntil("the replies", () -> summary.getText().length() > 0);
        // 王强 2, 赵敏 without a count, 刘洋 3.
        assertEquals("共3份回复，5人赴宴", summary.getText().toString());

        ListView list = replies.findViewById(R.id.lv_list);
        // Row 0's view is built straight from the adapter and its delete icon clicked, which opens
        // a confirm dialog fragment.
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_delete).performClick();
        // Runs the pending transaction so the confirm DialogFragment is added and
        // findFragmentByTag finds it.
        replies.getSupportFragmentManager().executePendingTransactions();
        DialogFragment confirm = (DialogFragment) replies.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the first reply (王强, 2 guests) leaves 2 replies and 3 guests, and the request
        // names reply id 701.
        StandIn.waitUntil("the reply deleted", () -> "共2份回复，3人赴宴".equals(summary.getText().toString()));
        assertEquals("701", b.lastRequest("information", "delfeedback").get("id"));
    }

    @Test
    public void theCalendarListsTheMonthsAuspiciousDays() {
        Backend b = StandIn.fresh();
        AuspiciousCalendarActivity calendar = Robolectric.buildActivity(AuspiciousCalendarActivity.class).setup().get();
        TextView days = calendar.findViewById(R.id.tv_days);
        StandIn.waitUntil("the days", () -> days.getText().length() > 0);
        // The fresh backend's days for the current month.
        assertEquals("宜嫁娶：6日 8日 16日 18日 26日 28日", days.getText().toString());

        calendar.findViewById(R.id.btn_next).performClick();
        // The expected month comes from the clock, so the check holds whenever it runs: in
        // December it is the next year's January, as "yyyy-MM" in the request and "yyyy年M月" on
        // screen.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        StandIn.waitUntil("the next month", () -> days.getText().length() > 0);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(next.getTime()),
                b.lastRequest("task", "auspicious_days").get("month"));
        assertEquals(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(next.getTime()),
                ((TextView) calendar.findViewById(R.id.tv_month)).getText().toString());
    }
}
