package com.cyralin.aiyouma.support;

import com.cyralin.aiyouma.http.ServerSetting;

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

    /** The stand-in with its state back at the seed files and no requests recorded. */
    public static Backend fresh() {
        Backend b = backend();
        b.reset();
        return b;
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
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted while waiting for " + what, e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out after " + TIMEOUT_MS / 1000 + " s waiting for " + what);
        }
    }
}
