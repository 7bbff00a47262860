package com.cyralin.aiyouma.ui.activity;

/**
 * Hands a value (a city name) back from a page to the screen that holds it.
 */
public interface Callback {
    void call(String value);
}
