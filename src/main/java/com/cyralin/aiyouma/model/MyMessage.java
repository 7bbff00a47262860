package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * A push message passed to MessageTestActivity as the Serializable extra "MESSAGE".
 */
public class MyMessage implements Serializable {

    private String info;
    private int colorint;

    public String getInfo() {
        return info;
    }

    public int getColorint() {
        return colorint;
    }
}
