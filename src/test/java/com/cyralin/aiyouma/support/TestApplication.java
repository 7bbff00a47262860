package com.cyralin.aiyouma.support;

import android.support.v4.content.LocalBroadcastManager;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.data.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as every test runs it (src/test/resources/robolectric.properties): AppApplication, with
 * each test starting as a new process does and ending only when what it started has ended.
 * Robolectric makes a new application for each test but keeps the classes of a sandbox, so
 * static fields and the network threads live on from one test to the next.
 */
public class TestApplication extends AppApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        // The static fields the app changes as it runs, at their values in a new process.
        AppApplication.mType = "0";
        AppConfig.MESSAGEID = 1;
        // The process-wide buses start empty, as in a new process: the screens of earlier tests
        // are never destroyed, so their receivers and subscribers would still be registered there
        // and answer this test's broadcasts (WeChat's pay result) and events.
        forget(LocalBroadcastManager.class, "mInstance");
        forget(EventBus.class, "defaultInstance");
        super.onCreate();
    }

    /** Sets a library's static singleton field back to null, so the next use makes a new one. */
    private static void forget(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset " + owner.getName() + "." + field, e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Answers still under way are handled now, by this test's screens, not in the next test. */
    @Override
    public void afterTest(Method method) {
        StandIn.settle();
    }
}
