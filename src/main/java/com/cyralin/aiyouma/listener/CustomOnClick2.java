/*
 * Reports a click as a single string id.
 */
package com.cyralin.aiyouma.listener;

public interface CustomOnClick2 {
    void click(String id);
}
