/*
 * Exercises the developer pages. MytestActivity is driven as a user would drive it: a comment is
 * filled in and submitted, shows up as a row, and is deleted by a long press and a confirmation.
 * Each step is checked by the row count, a toast and the request the backend recorded. The other
 * test only opens two pages: one builds its text from the notification extras, and the other takes
 * an order bean and sends a pay request when tapped.
 */
package com.cyralin.aiyouma.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.aiyouma.model.AiAiBean;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The developer test pages. MytestActivity's fixed LAN server (192.168.199.204) is this
 * machine's stand-in through the server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class TestPagesJobTest {

    @Test
    public void theLanCommentPageAddsListsAndDeletesOnTheStandIn() {
        Backend b = StandIn.fresh();
        MytestActivity page = Robolectric.buildActivity(MytestActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.dragRecyclerView);
        // The page sends a query as it opens; waiting for it means the list already holds the
        // backend's answer before a comment is added.
        StandIn.waitUntil("the first query", () -> b.lastRequest("comment", "query") != null);

        ((EditText) page.findViewById(R.id.et_name)).setText("小王");
        ((EditText) page.findViewById(R.id.content)).setText("测试留言");
        ((EditText) page.findViewById(R.id.honey)).setText("5");
        page.findViewById(R.id.btn_submit).performClick();
        // The row count reaching 1 is the sign that the submit went through and the list was
        // updated, so the toast and the add_comment request are checked only after it.
        StandIn.waitUntil("the comment listed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小王", b.lastRequest("comment", "add_comment").get("name"));

        // The recycler has no child views until it is laid out, and findViewByPosition needs those
        // views.
        Screens.layout(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("用户：小王", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performLongClick();
        // The long press shows its confirmation as a fragment; running the pending transactions
        // commits it so it can be found by its tag.
        page.getSupportFragmentManager().executePendingTransactions();
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitUntil("the comment deleted", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePushAndPayTestPagesOpen() {
        // The extras use JPush's notification keys, and the page joins the alert, the message and
        // the value under key "1" into the content text shown after the title.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MessageTestActivity.class)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "婚礼提醒")
                .putExtra("cn.jpush.android.ALERT", "明天试妆")
                .putExtra("cn.jpush.android.MESSAGE", "，地点雁塔")
                .putExtra("1", "。");
        MessageTestActivity message = Robolectric.buildActivity(MessageTestActivity.class, push).setup().get();
        assertEquals("Title : 婚礼提醒  Content : 明天试妆，地点雁塔。",
                ((TextView) message.findViewById(R.id.text_test)).getText().toString());

        // An empty App_result is enough here, since the only check is that the page stays open
        // after the tap.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), Main3Activity.class)
                .putExtra("info", new AiAiBean.App_result());
        Main3Activity main3 = Robolectric.buildActivity(Main3Activity.class, pay).setup().get();
        // WeChat is not here: the pay request goes nowhere and the page stays.
        main3.findViewById(R.id.tv).performClick();
        assertFalse(main3.isFinishing());
    }
}
