/*
 * Two callbacks: a click with position, string and status, and a check change with position and
 * current selection.
 */
package com.cyralin.aiyouma.listener;

public interface CustomOrderOnclick {
    void click(int position,String str,String status);
    void onischeck(int position, int currIslection);
}
