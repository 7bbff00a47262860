/*
 * Drives the login screens in Robolectric against a Backend from StandIn.fresh(), typing into the
 * phone and code fields and tapping login. Phone mode uses an SMS code the Backend records in
 * smsCodes; tapping tv_login_type switches the same two fields to account and password. After a
 * login the tests read which screen is started next, the stored UserCommon, or the toast the
 * server's refusal produced. The private helper logIn performs a password login and returns the
 * next screen's class name, or "finished" when the screen only closes; routeOf runs it on
 * MvpLoginActivity with a "skip" extra.
 */
package com.cyralin.aiyouma.account;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_LoginActivity;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;
import com.cyralin.aiyouma.newui.newActivity.FristLoginActivity;
import com.cyralin.aiyouma.newui.newActivity.NewLoginActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.ui.activity.user.UserStatusActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.peekNext;
import static com.cyralin.aiyouma.support.Screens.peekNextScreen;
import static com.cyralin.aiyouma.support.Screens.tap;
import static com.cyralin.aiyouma.support.Screens.toast;
import static com.cyralin.aiyouma.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in by SMS code or password, then the route by member state. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * Backend built again before every test, so seeded members and recorded requests start the
     * same each time.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = StandIn.fresh();
    }

    @Test
    public void smsCodeLogIn_newPhoneIsAskedForItsStage() {
        MvpLoginActivity a = Robolectric.buildActivity(MvpLoginActivity.class).setup().get();
        type(a, R.id.et_phone_num, "13900000009");
        tap(a, R.id.tv_get_verification_code);
        // The code is sent asynchronously; the test waits until the Backend has recorded one for
        // this phone and then types that code back.
        StandIn.waitUntil("the SMS code", () -> b.state().smsCodes.containsKey("13900000009"));
        type(a, R.id.et_input_verification_code, b.state().smsCodes.get("13900000009"));
        tap(a, R.id.btn_login);
        StandIn.waitUntil("the next screen", () -> peekNext(a) != null);

        // A phone with no member before this login gets stage "0", is sent to set its stage, and
        // has its login, member id and stage stored in preferences.
        assertEquals(UserStatusActivity.class.getName(), peekNextScreen(a));
        UserCommon stored = SpUtil.getEntityPreferences(a, UserCommon.class);
        assertEquals("13900000009", stored.getData().getUser_login());
        assertEquals(b.state().memberByPhone("13900000009").member_id, stored.getUid());
        assertEquals("0", stored.getType());
    }

    @Test
    public void wrongCodeOrPassword_isRefusedWithTheServersMessage() {
        MvpLoginActivity a = Robolectric.buildActivity(MvpLoginActivity.class).setup().get();
        type(a, R.id.et_phone_num, "13800000001");
        // A code the Backend never sent is refused and the server's message is shown as the toast.
        type(a, R.id.et_input_verification_code, "0000");
        tap(a, R.id.btn_login);
        StandIn.waitUntil("the refusal", () -> "验证码错误".equals(toast()));

        tap(a, R.id.tv_login_type);
        type(a, R.id.et_phone_num, "13800000001");
        // In password mode the second field holds the password; "654321" is refused while the
        // seeded members log in with "123456".
        type(a, R.id.et_input_verification_code, "654321");
        tap(a, R.id.btn_login);
        StandIn.waitUntil("the refusal", () -> "账号或密码错误".equals(toast()));

        assertNull(peekNext(a));
        // After both refusals no screen was started and no uid is stored.
        assertTrue(TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid()));
    }

    /** Phone mode: a mobile number, then a code; password mode: an account, then a password. */
    @Test
    public void loginChecks_inTheirOrder() {
        MvpLoginActivity a = Robolectric.buildActivity(MvpLoginActivity.class).setup().get();
        tap(a, R.id.btn_login);
        assertEquals("请输入正确的手机号码", toast());
        // A ten-digit number fails the phone check even with a code typed.
        type(a, R.id.et_phone_num, "1380000000");
        type(a, R.id.et_input_verification_code, "1234");
        tap(a, R.id.btn_login);
        assertEquals("请输入正确的手机号码", toast());
        // Requesting a code runs the same phone check first.
        tap(a, R.id.tv_get_verification_code);
        assertEquals("请输入正确的手机号码", toast());
        type(a, R.id.et_phone_num, "13800000001");
        type(a, R.id.et_input_verification_code, "");
        tap(a, R.id.btn_login);
        assertEquals("验证码不能为空", toast());

        // Password mode checks the account and then the password, with its own messages.
        tap(a, R.id.tv_login_type);
        tap(a, R.id.btn_login);
        assertEquals("请输入账号", toast());
        type(a, R.id.et_phone_num, "someone");
        tap(a, R.id.btn_login);
        assertEquals("请输入密码", toast());

        // Every refusal in this test happened on the device; no request reached the Backend.
        assertTrue(b.requests().isEmpty());
    }

    /**
     * Stage "0" sets the stage first; "1" goes home; "2" goes home with a baby, else sets the
     * stage; "3" goes home once tracking was saved (by_time), else sets the stage; skip "1" only
     * closes the login.
     */
    @Test
    public void routeByMemberState() {
        // The seeded phones cover stages 1, 0, 2 and 3 in that order, each with the data needed to
        // go home where the stage allows it.
        assertEquals(Ac_MainActivity.class.getName(), routeOf("13800000001", null));
        assertEquals(UserStatusActivity.class.getName(), routeOf("13800000002", null));
        assertEquals(Ac_MainActivity.class.getName(), routeOf("13800000003", null));
        assertEquals(Ac_MainActivity.class.getName(), routeOf("13800000004", null));

        // Emptying the stage-2 member's babyid makes its login ask for the stage again.
        b.state().memberByPhone("13800000003").babyid = "";
        assertEquals(UserStatusActivity.class.getName(), routeOf("13800000003", null));
        // A by_time of "0" counts as tracking not yet saved, so the stage-3 member is asked for
        // its stage.
        b.state().memberByPhone("13800000004").by_time = "0";
        assertEquals(UserStatusActivity.class.getName(), routeOf("13800000004", null));

        // With skip "1" the login closes itself instead of starting a screen.
        assertEquals("finished", routeOf("13800000001", "1"));
    }

    /**
     * Ac_LoginActivity (after the two-step registration), NewLoginActivity (after a password
     * change) and the circle's FristLoginActivity.
     */
    @Test
    public void theOtherLoginScreens() {
        // The fragment index extra selects the first fragment of Ac_LoginActivity before logging
        // in there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_LoginActivity.class)
                .putExtra("EXTRA_FRAGMENT_INDEX", 0);
        Ac_LoginActivity login = Robolectric.buildActivity(Ac_LoginActivity.class, intent).setup().get();
        assertEquals(UserStatusActivity.class.getName(), logIn(login, "13800000002", "123456"));

        NewLoginActivity newLogin = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Screens.takeStarted();
        tap(newLogin, R.id.tv_login_type);
        type(newLogin, R.id.et_phone_num, "13800000003");
        // A wrong password is refused first; the retry with "123456" then succeeds without
        // reopening the screen.
        type(newLogin, R.id.et_input_verification_code, "000000");
        tap(newLogin, R.id.btn_login);
        StandIn.waitUntil("the refusal", () -> "账号或密码错误".equals(toast()));
        type(newLogin, R.id.et_input_verification_code, "123456");
        tap(newLogin, R.id.btn_login);
        StandIn.waitUntil("the main screen", () -> peekNext(newLogin) != null);
        assertEquals(Ac_MainActivity.class.getName(), peekNextScreen(newLogin));
        // The stored stage is "2" for member 13800000003.
        assertEquals("2", AppApplication.app.getUserCommon().getType());

        FristLoginActivity circle = Robolectric.buildActivity(FristLoginActivity.class).setup().get();
        Screens.takeStarted();
        ((TabLayout) circle.findViewById(R.id.tabLayout)).getTabAt(1).select();
        type(circle, R.id.et_phoneTwo, "13800000004");
        type(circle, R.id.et_password, "1234567");
        tap(circle, R.id.btn_ok);
        StandIn.waitUntil("the refusal", () -> "账号或密码错误".equals(toast()));
        type(circle, R.id.et_password, "123456");
        tap(circle, R.id.btn_ok);
        StandIn.waitUntil("the circle", () -> peekNext(circle) != null);
        assertEquals(TopicActivity.class.getName(), peekNextScreen(circle));
        // A circle login opens the topic screen and stores the member's uid.
        assertEquals("4", AppApplication.app.getUserCommon().getUid());
    }

    private String routeOf(String phone, String skip) {
        // A null skip puts a null extra in the intent, giving the normal routing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MvpLoginActivity.class).putExtra("skip", skip);
        MvpLoginActivity a = Robolectric.buildActivity(MvpLoginActivity.class, intent).setup().get();
        return logIn(a, phone, "123456");
    }

    /** Logs in with the password; the class of the screen opened next, or "finished". */
    private String logIn(Activity a, String phone, String password) {
        // Screens.takeStarted() runs before every login in this helper and after each new activity
        // is built in theOtherLoginScreens.
        Screens.takeStarted();
        tap(a, R.id.tv_login_type);
        type(a, R.id.et_phone_num, phone);
        type(a, R.id.et_input_verification_code, password);
        // Clears the recorded toasts so a message from an earlier attempt can't be read as this
        // one.
        ShadowToast.reset();
        tap(a, R.id.btn_login);
        // Either outcome ends the wait: a started screen or the login closing itself, as with skip
        // "1".
        StandIn.waitUntil("the login of " + phone, () -> peekNext(a) != null || a.isFinishing());
        return peekNext(a) != null ? peekNextScreen(a) : "finished";
    }
}
