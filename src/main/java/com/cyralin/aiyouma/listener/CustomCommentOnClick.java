/*
 * Reports a click by an outer and an inner position.
 */
package com.cyralin.aiyouma.listener;

public interface CustomCommentOnClick {
    void click(int parentPosition, int childPostion);
}
