package com.cyralin.aiyouma.util;

import android.text.TextUtils;

/**
 * Input checks for forms.
 */
public class AndroidUiHelpUtils {

    /** True when the text is made of digits 0-9 only (and is not empty). */
    public static boolean IsNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
