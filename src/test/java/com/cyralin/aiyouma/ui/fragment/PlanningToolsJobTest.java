/*
 * Reaches the mother tools by calling DiscoveryFragment.showWatchFragment and the planning tools
 * by putting a ToolsFragment into the tab's container by hand, then checks the screen each tool
 * starts with Robolectric's next started activity. lifeTab idles the main looper before scanning
 * the main screen's fragments. The test then starts Ac_MarriageRegistration and Ac_Task itself:
 * the registration steps are counted, and a task is ticked and another added, each checked in the
 * summary line and, for the tick, in the Backend's last request.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.Ac_MarriageRegistration;
import com.cyralin.aiyouma.activity.Ac_Task;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.AuspiciousCalendarActivity;
import com.cyralin.aiyouma.ui.activity.task.Ac_Invitation;
import com.cyralin.aiyouma.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.aiyouma.ui.budget.WeddingBudgetActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The planning tools (ToolsFragment) and the mother tools (WatchFragment) in the main screen's
 * life tab, where nothing in the app puts them yet (DiscoveryFragment.showWatchFragment is never
 * called, ToolsFragment has no host), and the wedding tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanningToolsJobTest {

    static DiscoveryFragment lifeTab(Ac_MainActivity main) {
        // Runs the main looper's pending work, such as fragment transactions posted during setup,
        // so getFragments includes the tab.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                return (DiscoveryFragment) f;
            }
        }
        // A main screen without the life tab fails here rather than with a null later.
        throw new AssertionError("no life tab");
    }

    @Test
    public void theToolsOpenTheirScreensAndTasksAreTickedAndAdded() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac_MainActivity.class)).setup().get();
        DiscoveryFragment discovery = lifeTab(main);

        StandIn.settle(); // the life page's answers handled while it is still shown
        discovery.showWatchFragment();
        // showWatchFragment queues its change, so the looper is idled before the title and
        // container are read.
        ShadowLooper.idleMainLooper();
        assertEquals("工具", ((TextView) main.findViewById(R.id.tv_watch)).getText().toString());
        WatchFragment watch = (WatchFragment) discovery.getChildFragmentManager().findFragmentById(R.id.container);
        watch.mIvToolsPhoto.performClick();
        assertEquals(Ac_SmallPhotos.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // commitNow applies the replacement at once, so findFragmentById below returns the
        // ToolsFragment.
        discovery.getChildFragmentManager().beginTransaction().replace(R.id.container, new ToolsFragment()).commitNow();
        ToolsFragment tools = (ToolsFragment) discovery.getChildFragmentManager().findFragmentById(R.id.container);
        GridView grid = tools.gv_tools;
        Class<?>[] screens = {Ac_Task.class, Ac_Invitation.class, Ac_MarriageRegistration.class,
                Ac_SmallPhotos.class, AuspiciousCalendarActivity.class, WeddingBudgetActivity.class};
        // Grid positions 0 to 5 start the six screens in array order; getNextStartedActivity takes
        // each intent off the queue, so every click is checked on its own.
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        Ac_MarriageRegistration registration = Robolectric.buildActivity(Ac_MarriageRegistration.class).setup().get();
        ListView steps = registration.findViewById(R.id.lv_list);
        StandIn.waitUntil("the steps", () -> steps.getAdapter() != null);
        assertEquals(4, steps.getAdapter().getCount());

        Ac_Task task = Robolectric.buildActivity(Ac_Task.class).setup().get();
        ListView list = task.findViewById(R.id.lv_list);
        TextView summary = task.findViewById(R.id.tv_summary);
        StandIn.waitUntil("the tasks", () -> list.getAdapter() != null);
        // The fresh backend gives 1 of 3 tasks done; clicking row 1 sends edit_task_android with
        // status 1 and raises the count to 2/3.
        assertEquals("已完成 1/3", summary.getText().toString());
        list.performItemClick(null, 1, 1);
        StandIn.waitUntil("the task done", () -> "已完成 2/3".equals(summary.getText().toString()));
        assertEquals("1", b.lastRequest("task", "edit_task_android").get("status"));

        ((EditText) task.findViewById(R.id.et_input)).setText("发请柬");
        task.findViewById(R.id.btn_submit).performClick();
        // Submitting adds a fourth row: the total rises to 4, the done count stays 2, and the new
        // task is the last item.
        StandIn.waitUntil("the new task", () -> list.getAdapter().getCount() == 4);
        assertEquals("已完成 2/4", summary.getText().toString());
        assertEquals(true, list.getAdapter().getItem(3).toString().startsWith("发请柬"));
    }
}
