/*
 * Reports a click through OnClickLister with View, position and string.
 */
package com.cyralin.aiyouma.listener;

import android.view.View;

public interface OnClickCallBack {
    void OnClickLister(View view, int position, String str);
}
