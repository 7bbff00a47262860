package com.cyralin.aiyouma.support;

import com.cyralin.aiyouma.http.ServerSetting;
import com.cyralin.aiyouma.http.okhttp.OkHttpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * The backend stand-in for tests: one server per JVM (per Robolectric sandbox), on a free port,
 * with the {@code aiyouma.server} setting pointing the app at it.
 * <pre>
 *   Backend b = StandIn.fresh();          // seed state, no requests recorded
 *   ... start a screen / make a request ...
 *   StandIn.waitFor(() -&gt; answered[0]);   // runs the main looper until the answer is handled
 *   b.lastRequest("login", "do_login").get("username");
 * </pre>
 */
public final class StandIn {

    private static final long STEP_MS = 10;
    private static final long TIMEOUT_MS = 10_000;

    private static Backend backend;

    private StandIn() {
    }

    /** The running stand-in (started on first use); the server setting points at it. */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty(ServerSetting.PROPERTY, backend.baseUrl());
        return backend;
    }

    /**
     * The stand-in with its state back at the seed files and no requests recorded. Requests still
     * under way (of an earlier test) end first, so none of them lands in the fresh state.
     */
    public static Backend fresh() {
        Backend b = backend();
        waitForAnswers();
        b.reset();
        return b;
    }

    /**
     * Runs the main looper until no request of the app is under way and every answer has been
     * handled; fails after about 10 s. Tests use it before checking what all answers together
     * leave on a screen. It also runs after every test ({@link TestApplication#afterTest}), so what a
     * test started ends within it: otherwise answers would reach the next test's main looper (and be
     * handled there by this test's screens) and late requests the next test's stand-in.
     */
    public static void settle() {
        waitUntil("the app's requests to end", () -> noRequestUnderWay() && ShadowLooper.shadowMainLooper().isIdle());
    }

    /**
     * Waits, without running the main looper, until no request is under way: the answers have been
     * posted to the main looper but not handled yet. Fails after about 10 s.
     */
    public static void waitForAnswers() {
        for (long waited = 0; !noRequestUnderWay(); waited += STEP_MS) {
            if (waited >= TIMEOUT_MS) {
                throw new AssertionError("timed out after " + TIMEOUT_MS / 1000 + " s waiting for the answers");
            }
            pause("the answers");
        }
    }

    /** No call running or queued in the app's HTTP clients, and none in the stand-in. */
    public static boolean noRequestUnderWay() {
        com.squareup.okhttp.Dispatcher app = OkHttpUtil.getInstance().getOkHttpClient().getDispatcher();
        okhttp3.Dispatcher utils = OkHttpUtils.getOkHttpClient().dispatcher();
        Backend b;
        synchronized (StandIn.class) {
            b = backend;
        }
        return app.getRunningCallCount() == 0 && app.getQueuedCallCount() == 0
                && utils.runningCallsCount() == 0 && utils.queuedCallsCount() == 0
                && (b == null || b.idle());
    }

    public static String baseUrl() {
        return backend().baseUrl();
    }

    /** Runs the main looper until condition holds; fails after about 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        waitUntil("the condition", condition);
    }

    /**
     * Runs the main looper (idle, then a short sleep for the network threads) until condition
     * holds; fails naming what after about 10 s. Counts steps rather than reading the clock, which
     * Robolectric controls.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (long waited = 0; waited < TIMEOUT_MS; waited += STEP_MS) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            pause(what);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out after " + TIMEOUT_MS / 1000 + " s waiting for " + what);
        }
    }

    /** A short real-time pause for the network threads (Robolectric's clock does not move). */
    private static void pause(String what) {
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError("interrupted while waiting for " + what, e);
        }
    }
}
