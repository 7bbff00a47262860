/*
 * Reports a click on a View together with an int position.
 */
package com.cyralin.aiyouma.listener;

import android.view.View;

public interface CustomOnMenuClick {
    void click(View view, int position);
}
