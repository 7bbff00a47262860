package com.cyralin.aiyouma;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.cyralin.aiyouma.data.AppConfig;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.util.SpUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: holds the logged-in member, tracks the running activities and starts the
 * libraries the screens use (Fresco, Universal Image Loader, JPush, Umeng).
 */
public class AppApplication extends Application {

    public static AppApplication app;

    /**
     * Mode of the home list: "0" lists activities, "1" lists goods. HomeFragment switches it with
     * its tabs.
     */
    public static String mType = "0";

    /** The logged-in member, or null for a guest. */
    private UserCommon mUserCommon;

    /** Activities that are created and not yet destroyed, oldest first. */
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AppConfig.initPaths(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        initFresco();
        initImageLoader();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Pages are counted by the fragments (onPageStart/onPageEnd), not per activity.
        MobclickAgent.openActivityDurationTrack(false);
    }

    private void initFresco() {
        if ("robolectric".equals(Build.FINGERPRINT)) {
            // Robolectric has no native libraries: the pipeline runs without native code there.
            SoLoader.setInTestMode();
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .experiment().setNativeCodeDisabled(true).build());
        } else {
            Fresco.initialize(this);
        }
    }

    private void initImageLoader() {
        File cacheDir = new File(AppConfig.PATH_CACHE_IMAGES);
        cacheDir.mkdirs();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * The logged-in member. Nobody logged in gives a guest: a UserCommon whose uid is empty and
     * whose data holds no fields, so callers can test {@code TextUtils.isEmpty(getUid())}, and
     * whose type is "0" (the home tab shows its not-logged-in panel).
     */
    public UserCommon getUserCommon() {
        if (mUserCommon == null) {
            UserCommon guest = new UserCommon();
            guest.setData(new UserCommon.User());
            guest.setType("0");
            return guest;
        }
        return mUserCommon;
    }

    /**
     * Sets the logged-in member and keeps the stored copy in step: a member is stored with
     * SpUtil.putEntityPreferences, null (log out) removes the stored member.
     */
    public void setUserCommon(UserCommon userCommon) {
        mUserCommon = userCommon;
        if (userCommon != null) {
            SpUtil.putEntityPreferences(this, userCommon);
        } else {
            SpUtil.removeEntityPreferences(this, UserCommon.class);
        }
    }

    /**
     * Finishes every running activity whose class has the given simple name.
     */
    public void finishActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().getSimpleName().equals(simpleName) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mActivities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mActivities.remove(activity);
        }
    }
}
