/*
 * Tests the sign-up flows: Ac_Register reached from the login screen, its two agreement links, the
 * order of its local checks, and the two-step RegisterFristActivity and RegisterSecondActivity
 * screens. Each flow asks the in-process backend for an SMS code and reads it back from the
 * backend state. Each then checks the request fields and the stored member. openFromLogin is the
 * shared entry for the first three tests.
 */
package com.cyralin.aiyouma.account;

import android.content.Intent;
import android.webkit.WebView;

import com.cyralin.aiyouma.activity.Ac_LoginActivity;
import com.cyralin.aiyouma.activity.Ac_Register;
import com.cyralin.aiyouma.activity.RegisterFristActivity;
import com.cyralin.aiyouma.activity.RegisterSecondActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.ui.activity.user.UserStatusActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.peekNext;
import static com.cyralin.aiyouma.support.Screens.peekNextScreen;
import static com.cyralin.aiyouma.support.Screens.tap;
import static com.cyralin.aiyouma.support.Screens.toast;
import static com.cyralin.aiyouma.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with Ac_Register (and its agreement pages) and with the two-step screens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    private static final String PHONE = "13900000010";

    private Backend b;

    @Before
    public void setUp() {
        b = StandIn.fresh();
    }

    /**
     * Builds the login screen, taps its bottom-left link, checks that it started Ac_Register, and
     * builds that screen from the same intent; takeStarted runs only after the intent has been
     * read.
     */
    private Ac_Register openFromLogin() {
        MvpLoginActivity login = Robolectric.buildActivity(MvpLoginActivity.class).setup().get();
        tap(login, R.id.tv_bottom_left);
        Intent intent = peekNext(login);
        assertEquals(Ac_Register.class.getName(), intent.getComponent().getClassName());
        Screens.takeStarted();
        return Robolectric.buildActivity(Ac_Register.class, intent).setup().get();
    }

    @Test
    public void register_thenTheNewAccountLogsIn() {
        Ac_Register a = openFromLogin();
        type(a, R.id.ed_phoneNum, PHONE);
        tap(a, R.id.bt_verification);
        StandIn.waitUntil("the SMS code", () -> b.state().smsCodes.containsKey(PHONE));
        type(a, R.id.ed_verification, b.state().smsCodes.get(PHONE));
        type(a, R.id.ed_password, "abc12345");
        type(a, R.id.ed_rePassword, "abc12345");
        // ll_select ticks the agreement, the last check Ac_Register makes before sending, as
        // registerChecks shows.
        tap(a, R.id.ll_select);
        tap(a, R.id.bt_complete);
        StandIn.waitUntil("the login screen", () -> peekNext(a) != null);

        assertEquals(MvpLoginActivity.class.getName(), peekNextScreen(a));
        // Completing the sign-up both starts the login screen and finishes the sign-up screen.
        assertTrue(a.isFinishing());
        assertEquals("abc12345", b.lastRequest("register", "do_register").get("password"));
        MvpLoginActivity login = Robolectric.buildActivity(MvpLoginActivity.class, peekNext(a)).setup().get();
        Screens.takeStarted();
        // The new password goes into et_input_verification_code after tv_login_type is tapped; a
        // new account lands on UserStatusActivity rather than the main screen.
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phone_num, PHONE);
        type(login, R.id.et_input_verification_code, "abc12345");
        tap(login, R.id.btn_login);
        StandIn.waitUntil("the login", () -> peekNext(login) != null);
        assertEquals(UserStatusActivity.class.getName(), peekNextScreen(login));
    }

    @Test
    public void theAgreementPagesOpen() {
        Ac_Register a = openFromLogin();
        tap(a, R.id.tv_agreement);
        Ac_ProductDetail page = Robolectric.buildActivity(Ac_ProductDetail.class, peekNext(a)).setup().get();
        assertEquals("服务协议", ((ActionBarView) page.findViewById(R.id.action_bar)).getTitle().getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertEquals(StandIn.baseUrl() + "/index.php?g=Portal&m=XmsArticle&a=service_agreement&", url);

        // Removes the agreement intent, so peekNext below reads the intent the privacy link
        // started.
        shadowOf(a).getNextStartedActivity();
        tap(a, R.id.tv_conceal);
        assertEquals("隐私政策", peekNext(a).getStringExtra("name"));
        assertTrue(peekNext(a).getStringExtra("url").contains("a=privacy_policy"));
    }

    /** Code, password, repeat, both at least 6, equal; then the agreement box. */
    @Test
    public void registerChecks_inTheirOrder() {
        Ac_Register a = openFromLogin();
        type(a, R.id.ed_phoneNum, PHONE);
        // Each tap fills only the field named by the last toast, so the run of messages proves the
        // order: code, password present, repeat present, length, equality, agreement.
        tap(a, R.id.bt_complete);
        assertEquals("请输入验证码", toast());
        type(a, R.id.ed_verification, "1234");
        tap(a, R.id.bt_complete);
        assertEquals("请输入6到16位密码", toast());
        type(a, R.id.ed_password, "abc12");
        tap(a, R.id.bt_complete);
        assertEquals("请再次输入密码", toast());
        type(a, R.id.ed_rePassword, "abc12");
        tap(a, R.id.bt_complete);
        // abc12 is five characters, under the minimum of six, so the length message comes before
        // any equality check.
        assertEquals("密码长度为6到16位", toast());
        type(a, R.id.ed_password, "abc123");
        type(a, R.id.ed_rePassword, "abc124");
        tap(a, R.id.bt_complete);
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.ed_rePassword, "abc123");
        tap(a, R.id.bt_complete);
        assertEquals("同意服务协议与隐私政策后，方可使用", toast());

        // A five-digit number is refused by the code button before any SMS is requested.
        type(a, R.id.ed_phoneNum, "12345");
        tap(a, R.id.bt_verification);
        assertEquals("请输入手机号码", toast());
        // An empty request log shows that none of the checks above sent anything to the backend.
        assertTrue(b.requests().isEmpty());
    }

    @Test
    public void twoStepRegistration_endsOnTheLoginScreen() {
        RegisterFristActivity first = Robolectric.buildActivity(RegisterFristActivity.class).setup().get();
        type(first, R.id.phone_num, PHONE);
        tap(first, R.id.get_code);
        StandIn.waitUntil("the SMS code", () -> b.state().smsCodes.containsKey(PHONE));
        type(first, R.id.register_code, b.state().smsCodes.get(PHONE));
        tap(first, R.id.register_next);
        StandIn.waitUntil("step two", () -> peekNext(first) != null);
        Intent step2 = peekNext(first);
        Screens.takeStarted();
        // Step one passes the phone on to step two as the username extra.
        assertEquals(PHONE, step2.getStringExtra("username"));

        RegisterSecondActivity second = Robolectric.buildActivity(RegisterSecondActivity.class, step2).setup().get();
        type(second, R.id.passwd_first, "abc123");
        type(second, R.id.passwd_second, "abc124");
        tap(second, R.id.register_ok);
        assertEquals("两次输入的密码不一致", toast());
        // The mismatch stops step two before any do_register request is sent.
        assertNull(b.lastRequest("register", "do_register"));
        type(second, R.id.passwd_second, "abc123");
        tap(second, R.id.register_ok);
        StandIn.waitUntil("the login screen", () -> peekNext(second) != null);
        assertEquals(Ac_LoginActivity.class.getName(), peekNextScreen(second));
        assertEquals("注册成功", toast());
        // The backend stored the password from step two under the phone from step one.
        assertEquals("abc123", b.state().memberByPhone(PHONE).member_password);
    }
}
