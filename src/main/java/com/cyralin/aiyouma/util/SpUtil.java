package com.cyralin.aiyouma.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyralin.aiyouma.AppApplication;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The app's key-value store. Every form (with or without a Context) reads and writes the same
 * preferences file, so a value written by setStringSharedPerference is read back by
 * getStringSharedPreferences. Objects are stored as Gson JSON under their class name.
 */
public class SpUtil {

    public static final String PREFS_NAME = "aiyouma";

    private static final Gson GSON = new Gson();

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or null when nothing is stored under the key. */
    public static String getStringSharedPreferences(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void setDataSharedPreferences(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /** Same as setDataSharedPreferences, with the application as the Context. */
    public static void setStringSharedPerference(String key, String value) {
        setDataSharedPreferences(AppApplication.app, key, value);
    }

    /** The stored flag, false when nothing is stored. */
    public static boolean getBooleanSharedPreferences(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setBooleanSharedPerference(String key, boolean value) {
        getPreferences(AppApplication.app).edit().putBoolean(key, value).apply();
    }

    /** Stores the object as JSON under its class name; null stores nothing. */
    public static void putEntityPreferences(Context context, Object entity) {
        if (entity == null) {
            return;
        }
        getPreferences(context).edit().putString(entity.getClass().getName(), GSON.toJson(entity)).apply();
    }

    /** The object stored under the class name, or null when there is none or it cannot be read. */
    public static <T> T getEntityPreferences(Context context, Class<T> clazz) {
        String json = getPreferences(context).getString(clazz.getName(), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void removeEntityPreferences(Context context, Class<?> clazz) {
        getPreferences(context).edit().remove(clazz.getName()).apply();
    }

    /** Removes everything stored. */
    public static void cleanData(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    /** Removes the given keys only. */
    public static void cleanData(Context context, String... keys) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static int dp2px(Context context, int dp) {
        return Tools.dp2px(context, dp);
    }
}
