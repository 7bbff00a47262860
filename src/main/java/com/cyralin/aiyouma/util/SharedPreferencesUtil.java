package com.cyralin.aiyouma.util;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Login state kept beside the SpUtil values (the same preferences file, so SpUtil.cleanData
 * clears it too).
 */
public class SharedPreferencesUtil {

    public static final String KEY_IS_LOGIN = "isLogin";
    public static final String KEY_ECSHOP = "ecshop";

    public static void setIsLogin(Context context, boolean isLogin) {
        SpUtil.getPreferences(context).edit().putBoolean(KEY_IS_LOGIN, isLogin).apply();
    }

    /** Stores the shop account block of the login answer as JSON; null removes it. */
    public static void setEcshop(Context context, Object ecshop) {
        if (ecshop == null) {
            SpUtil.getPreferences(context).edit().remove(KEY_ECSHOP).apply();
        } else {
            SpUtil.getPreferences(context).edit().putString(KEY_ECSHOP, new Gson().toJson(ecshop)).apply();
        }
    }
}
