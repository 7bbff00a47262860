/*
 * Drives the password screens in Robolectric against the in-process backend that StandIn.fresh
 * returns, reading SMS codes and stored members straight from its state. One test goes from
 * settings to the change screen. It checks that the session is cleared and the login screen
 * opened, then proves the old password is refused and the new one accepted. The other test uses
 * the recovery screen, checks its mismatch warning, and then verifies both the request sent and
 * the password the backend stored.
 */
package com.cyralin.aiyouma.account;

import android.content.Intent;
import android.text.TextUtils;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.SettingActivity;
import com.cyralin.aiyouma.newui.newActivity.NewLoginActivity;
import com.cyralin.aiyouma.newui.newActivity.RevampPasswordActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.user.Ac_UpdatePaswoed;
import com.cyralin.youga.aiyouma.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.peekNext;
import static com.cyralin.aiyouma.support.Screens.peekNextScreen;
import static com.cyralin.aiyouma.support.Screens.tap;
import static com.cyralin.aiyouma.support.Screens.toast;
import static com.cyralin.aiyouma.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Change the password with an SMS code; the new password is the one that works next. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    private static final String PHONE = "13800000002";

    private Backend b;

    @Before
    public void setUp() {
        // Each test gets its own backend, and both tests read SMS codes and members from this one
        // instance.
        b = StandIn.fresh();
    }

    @Test
    public void changeFromSettings_thenLogInWithTheNewPassword() {
        Session.logIn(PHONE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.ll_updatepassword);
        // The change screen is built from the intent that settings started; Screens.takeStarted
        // runs only after peekNext has read that intent.
        Ac_UpdatePaswoed a = Robolectric.buildActivity(Ac_UpdatePaswoed.class, peekNext(settings)).setup().get();
        Screens.takeStarted();
        tap(a, R.id.tv_get_verification_code);
        StandIn.waitUntil("the SMS code", () -> b.state().smsCodes.containsKey(PHONE));
        // The SMS code read from the backend goes into the field with id old_passwd, and the new
        // and repeat fields then get the same six characters.
        type(a, R.id.old_passwd, b.state().smsCodes.get(PHONE));
        type(a, R.id.new_passwd, "654321");
        type(a, R.id.repeat_passwd, "654321");
        tap(a, R.id.tv_success);
        StandIn.waitUntil("the login screen", () -> peekNext(a) != null);
        assertEquals(NewLoginActivity.class.getName(), peekNextScreen(a));
        assertEquals("密码修改成功", toast());
        // An empty uid shows the change also logged the member out, which is why the next screen
        // is the login screen.
        assertTrue(TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid()));

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, peekNext(a)).setup().get();
        Screens.takeStarted();
        // After tv_login_type is tapped, this test types the password into
        // et_input_verification_code.
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phone_num, PHONE);
        type(login, R.id.et_input_verification_code, "123456");
        tap(login, R.id.btn_login);
        // 123456 must now be refused; the wait ends only on the wrong account or password toast.
        StandIn.waitUntil("the refusal of the old password", () -> "账号或密码错误".equals(toast()));
        type(login, R.id.et_input_verification_code, "654321");
        tap(login, R.id.btn_login);
        StandIn.waitUntil("the main screen", () -> peekNext(login) != null);
        assertEquals(Ac_MainActivity.class.getName(), peekNextScreen(login));
    }

    @Test
    public void revampPassword_submitsTheNewPassword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevampPasswordActivity.class)
                .putExtra("title", "找回密码");
        RevampPasswordActivity a = Robolectric.buildActivity(RevampPasswordActivity.class, intent).setup().get();
        type(a, R.id.et_phone_number, PHONE);
        tap(a, R.id.tv_obtin_number);
        StandIn.waitUntil("the SMS code", () -> b.state().smsCodes.containsKey(PHONE));
        type(a, R.id.et_one, b.state().smsCodes.get(PHONE));
        type(a, R.id.et_two, "abcdef");
        type(a, R.id.et_three, "abcdeg");
        tap(a, R.id.btn_ok);
        // abcdef and abcdeg differ in the last letter, so the screen warns at once and the test
        // does not wait here.
        assertEquals("两次密码输入不一致", toast());
        type(a, R.id.et_three, "abcdef");
        tap(a, R.id.btn_ok);
        StandIn.waitUntil("the change", () -> a.isFinishing());
        assertEquals("密码修改成功", toast());
        // Checks both sides of the change: the field the client sent, and what the backend stored
        // for the phone.
        assertEquals("abcdef", b.lastRequest("register", "changepassword").get("newpassword"));
        assertEquals("abcdef", b.state().memberByPhone(PHONE).member_password);
    }
}
