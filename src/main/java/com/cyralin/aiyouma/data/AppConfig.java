package com.cyralin.aiyouma.data;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Ids of outside services and the app's cache folders.
 */
public class AppConfig {

    /** Splash-ad (GDT) application id: placeholder. */
    public static final String APPID = "YOUR_GDT_APP_ID";

    /** Splash-ad position id: placeholder. */
    public static final String SplashPosID = "YOUR_GDT_SPLASH_POS_ID";

    /** Id of the push-message notification; the message test screen sets it. */
    public static int MESSAGEID = 1;

    /**
     * Downloaded images (and the image loader's disk cache). Set by {@link #initPaths(Context)}
     * when the application starts; before that it points under the external storage root.
     */
    public static String PATH_CACHE_IMAGES = defaultRoot() + File.separator + "images";

    /** Downloaded music; set like PATH_CACHE_IMAGES. */
    public static String PATH_CACHE_MUSIC = defaultRoot() + File.separator + "music";

    private static String defaultRoot() {
        return new File(Environment.getExternalStorageDirectory(), "aiyouma/cache").getAbsolutePath();
    }

    /**
     * Puts the cache folders under the app's external cache folder, or its internal one when
     * there is no external storage. AppApplication calls it first thing.
     */
    public static void initPaths(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        PATH_CACHE_IMAGES = new File(dir, "images").getAbsolutePath();
        PATH_CACHE_MUSIC = new File(dir, "music").getAbsolutePath();
    }
}
