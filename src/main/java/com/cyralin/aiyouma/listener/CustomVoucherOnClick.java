/*
 * Reports a click with a position, a string and an id string.
 */
package com.cyralin.aiyouma.listener;

public interface CustomVoucherOnClick {
    void click(int position, String str,String id);
}
