/*
 * Reports a click with the clicked View and a string.
 */
package com.cyralin.aiyouma.listener;

import android.view.View;

public interface CustomOnClick {
    void click(View view, String str);
}
