/*
 * Builds Ac_MainActivity directly with Robolectric for a logged-in member, without going through
 * the splash, and checks what its startup does against the backend. The first test covers the tab
 * bar, the push registration id that the Login/sendcode request sends and the backend stores on
 * the member, and a later intent's POSITION extra. The second covers the prompts the screen raises
 * on its own: a coupon dialog for one member, and a jump to the order list for another.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.view.View;

import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.circle.MyCouponActivity;
import com.cyralin.aiyouma.ui.activity.noorder.NoOrderListActivity;
import com.cyralin.aiyouma.ui.dialog.YHQDialog;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;
import server.Backend;

import static com.cyralin.aiyouma.support.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, opened as Ac_Welcome opens it for a stored member. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    @Test
    public void theTabsSwitchThePushIdIsSentAndPositionSelectsATab() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_MainActivity.class)
                .putExtra("EXTRA_FRAGMENT_INDEX", 0);
        // setup() runs create, start and resume, so the startup requests are under way before the
        // checks; the controller is kept so that newIntent can reach this same instance later.
        ActivityController<Ac_MainActivity> controller = Robolectric.buildActivity(Ac_MainActivity.class, intent).setup();
        Ac_MainActivity main = controller.get();
        assertEquals(0, main.viewPager.getCurrentItem());
        // The registration id is sent asynchronously, so the test waits for any sendcode request
        // before comparing its code field with JPush's id.
        StandIn.waitUntil("the push id", () -> !b.requests("Login", "sendcode").isEmpty());
        assertEquals(JPushInterface.getRegistrationID(main), b.lastRequest("Login", "sendcode").get("code"));
        assertEquals(JPushInterface.getRegistrationID(main), b.state().memberByPhone("13800000001").push_id);

        // tv_message is a single label whose text follows the current page: it reads 发帖 on page 2
        // and 妈妈圈 on page 4, as the two clicks below show.
        main.ll_message.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals("发帖", main.tv_message.getText().toString());
        assertEquals(View.VISIBLE, main.mIvIssueTopic.getVisibility());
        main.ll_mine.performClick();
        assertEquals(4, main.viewPager.getCurrentItem());
        assertEquals("妈妈圈", main.tv_message.getText().toString());

        // newIntent delivers the intent to the running activity through onNewIntent, so POSITION 3
        // moves the existing pager without building a new instance.
        controller.newIntent(new Intent(main, Ac_MainActivity.class).putExtra("POSITION", 3));
        assertEquals(3, main.viewPager.getCurrentItem());
    }

    @Test
    public void aCouponToClaimIsPromptedAndAnOrderToConfirmOpensItsList() {
        StandIn.fresh();
        Session.logIn("13800000001");
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        StandIn.waitUntil("the coupon prompt", () -> dialog(YHQDialog.class) != null);
        dialog(YHQDialog.class).findViewById(R.id.rl_body).performClick();
        assertEquals(MyCouponActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A second member's login before another main screen is built leads to the order list
        // instead of the coupon prompt; that start needs no tap, so the wait is for any started
        // activity.
        Session.logIn("13800000005");
        Ac_MainActivity other = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        StandIn.waitUntil("the orders to confirm", () -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals(NoOrderListActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
