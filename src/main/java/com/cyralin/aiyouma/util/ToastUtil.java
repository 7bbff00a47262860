/*
 * Each Context-free overload passes AppApplication.app on, and the resource-id overload turns the
 * id into text and passes it to the String overload. The null and empty checks therefore all
 * happen in the two Context overloads. The toast is always built on the application context of
 * whatever Context is given.
 */
package com.cyralin.aiyouma.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyralin.aiyouma.AppApplication;

/**
 * Short toasts. Empty messages show nothing. The forms without a Context use the application.
 */
public class ToastUtil {

    public static void showMessage(String message) {
        // If AppApplication.app is still null, the check below returns and nothing is shown.
        showMessage(AppApplication.app, message);
    }

    public static void showMessage(int resId) {
        showMessage(AppApplication.app, resId);
    }

    public static void showMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int resId) {
        if (context == null) {
            return;
        }
        // The looked-up text goes through the String overload, so an empty resource string also
        // shows nothing.
        showMessage(context, context.getString(resId));
    }
}
