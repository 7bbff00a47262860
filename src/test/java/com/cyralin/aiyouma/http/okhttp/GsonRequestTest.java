/*
 * Robolectric tests of GsonRequest.function against the backend from StandIn.fresh(). The tests
 * cover parsing into an explicit class or into the CallBack's type argument, adding the logged-in
 * member as uid, and reporting network and parse errors through onFailure on the main thread.
 * Outcome records whichever callback fired and on which thread; StandIn.waitUntil polls its done()
 * because answers arrive asynchronously. The last test shows that the shared OkHttp client follows
 * ServerSetting. That client is also the one GsonRequest holds.
 */
package com.cyralin.aiyouma.http.okhttp;

import android.os.Looper;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.model.VersionBean;
import com.cyralin.aiyouma.support.StandIn;
import com.squareup.okhttp.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import server.Backend;
import server.Raw;
import server.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {

    /** What one call got back. */
    private static class Outcome<T> extends CallBack<T> {
        T result;
        String error;
        boolean onMainThread;

        boolean done() {
            // A call counts as finished once either a result or an error has been stored.
            return result != null || error != null;
        }

        @Override
        public void onResponse(T result) {
            // The thread is recorded with the value, so tests can assert that callbacks are
            // delivered on the main looper.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            this.result = result;
        }

        @Override
        public void onFailure(String error) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            this.error = error;
        }
    }

    private Backend backend;
    private GsonRequest request;

    @Before
    public void setUp() {
        backend = StandIn.fresh();
        request = new GsonRequest(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withAClassTheAnswerIsParsedIntoIt() {
        Outcome<VersionBean> outcome = new Outcome<>();
        request.function("https://api.app.example/index.php?g=Publicapi&m=version&a=app_android", null,
                VersionBean.class, outcome);
        StandIn.waitUntil("the version answer", outcome::done);

        assertNull(outcome.error);
        assertTrue(outcome.onMainThread);
        assertEquals(1, outcome.result.getCode());
        // Only a lower bound is checked, so the test does not depend on the exact build number
        // served.
        assertTrue(outcome.result.getBuild() > 30);
        // The update URL points at the backend's own base URL.
        assertEquals(backend.baseUrl() + "/files/app-update.apk", outcome.result.getAppurl());
        Request sent = backend.lastRequest("version", "app_android");
        // Parameters are posted even when none are given; the g, m and a route stays in the query.
        assertEquals("POST", sent.method);
        assertEquals("/index.php", sent.path);
        assertEquals("Publicapi", sent.g());
    }

    @Test
    public void withoutAClassTheTypeComesFromTheCallBack() {
        final Common[] common = new Common[1];
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13912345678");
        // No class is passed, so the type to parse into comes from the anonymous
        // CallBack<Common>'s type argument.
        request.function("https://api.example/index.php?g=cgapij&m=login&a=getlogincode&token=YOUR_API_TOKEN&",
                params, new CallBack<Common>() {
                    @Override
                    public void onResponse(Common result) {
                        common[0] = result;
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
        StandIn.waitUntil("the code answer", () -> common[0] != null);

        assertEquals(1, common[0].getCode());
        assertEquals("13912345678", backend.lastRequest("login", "getlogincode").get("phone"));
        // Asking for a code makes the backend store one for that phone, so it can be checked
        // directly.
        assertNotNull(backend.state().smsCodes.get("13912345678"));

        final Entity[] entity = new Entity[1];
        params.put("code", "0000"); // the stand-in's codes are 1000-9999
        // The same map is reused, so the phone from the first call goes along with the wrong code.
        request.function("https://api.service.example/index.php?g=cgapij&m=register&a=check_code&", params,
                new CallBack<Entity>() {
                    @Override
                    public void onResponse(Entity result) {
                        entity[0] = result;
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
        StandIn.waitUntil("the check answer", () -> entity[0] != null);
        assertEquals(0, entity[0].getCode());
        // A wrong code is answered with code 0 and a message, not with an error, so it arrives
        // through onResponse.
        assertEquals("验证码错误", entity[0].getMessage());
    }

    @Test
    public void theLoggedInMemberTravelsAsUid() {
        UserCommon member = new UserCommon();
        member.setUid("3");
        // AppApplication.app holds the member for the whole process; the guest test clears it
        // itself instead of relying on order.
        AppApplication.app.setUserCommon(member);

        Outcome<Entity> outcome = new Outcome<>();
        request.function("https://api.example/index.php?g=cgapij&m=usermessage&a=member_old", null,
                Entity.class, outcome);
        StandIn.waitUntil("the member answer", outcome::done);

        assertNull(outcome.error);
        // No parameters were passed, yet the member's uid "3" was added to the request.
        assertEquals("3", backend.lastRequest("usermessage", "member_old").uid());
        assertEquals("乐乐妈", outcome.result.getMember_list().getMember_nickname());

        // A uid the caller passes itself is sent as it is.
        Map<String, String> params = new HashMap<>();
        params.put("uid", "1");
        params.put("code", "");
        Outcome<Entity> logout = new Outcome<>();
        request.function("https://app.example/index.php?g=cgapij&m=Login&a=sendcode", params, Entity.class, logout);
        StandIn.waitUntil("the log-out answer", logout::done);
        // The member with uid "3" is still logged in, but the caller's uid "1" is the one sent.
        assertEquals("1", backend.lastRequest("Login", "sendcode").uid());
        assertEquals(1, logout.result.getCode());
    }

    @Test
    public void aGuestSendsNoUid() {
        AppApplication.app.setUserCommon(null);
        Outcome<Entity> outcome = new Outcome<>();
        request.function("https://api.example/index.php?g=cgapij&m=usermessage&a=member_old", null,
                Entity.class, outcome);
        StandIn.waitUntil("the member answer", outcome::done);

        assertFalse(backend.lastRequest("usermessage", "member_old").params().containsKey("uid"));
        // Without a uid, member_old answers with code 0.
        assertEquals(0, outcome.result.getCode());
    }

    @Test
    public void aNetworkErrorReachesOnFailure() throws Exception {
        int closedPort;
        // Binding to port 0 picks a free port; closing the socket at once leaves a port where
        // connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Outcome<Entity> outcome = new Outcome<>();
        request.function("http://127.0.0.1:" + closedPort + "/index.php?g=cgapij&m=Index&a=is_confirm", null,
                Entity.class, outcome);
        StandIn.waitUntil("the failure", outcome::done);

        assertNull(outcome.result);
        assertTrue(outcome.onMainThread);
        assertFalse(outcome.error.isEmpty());
    }

    @Test
    public void anUnreadableAnswerReachesOnFailure() {
        // The HTML page is not JSON, and the JSON array does not match an object type, so both
        // calls should end in onFailure.
        backend.override("test", "html", r -> Raw.html("<html><body>502 Bad Gateway</body></html>"));
        backend.override("test", "list", r -> "[1, 2, 3]");

        Outcome<Entity> html = new Outcome<>();
        request.function("https://api.example/index.php?g=cgapij&m=test&a=html", null, Entity.class, html);
        Outcome<VersionBean> list = new Outcome<>();
        request.function("https://api.example/index.php?g=cgapij&m=test&a=list", null, VersionBean.class, list);
        StandIn.waitUntil("both failures", () -> html.done() && list.done());

        assertNull(html.result);
        assertFalse(html.error.isEmpty());
        assertNull(list.result);
        assertFalse(list.error.isEmpty());
    }

    @Test
    public void theSharedClientFollowsTheServerSetting() throws Exception {
        // A request to the download host is sent through the shared client; it succeeds only if
        // the client rewrites it to the backend that serves the update file.
        com.squareup.okhttp.Request download = new com.squareup.okhttp.Request.Builder()
                .url("https://download.example/files/app-update.apk").build();
        Response response = OkHttpUtil.getInstance().getOkHttpClient().newCall(download).execute();

        assertEquals(200, response.code());
        assertEquals(backend.file("app-update.apk").length, response.body().bytes().length);
        // GsonRequest uses the same client instance, so its requests get the same rewriting.
        assertSame(OkHttpUtil.getInstance().getOkHttpClient(), request.mOkHttpClient);
    }
}
