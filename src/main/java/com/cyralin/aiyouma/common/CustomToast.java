package com.cyralin.aiyouma.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The app's short toast, shown in the middle of the screen.
 */
public class CustomToast {

    public static Toast makeText(Context context, String text) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast makeText(Context context, int resId) {
        return makeText(context, context.getString(resId));
    }
}
