package com.cyralin.aiyouma.model;

/**
 * Reply of Red/is_red_packet: how many red packets wait for the member (0 when none).
 */
public class HaveRedBagBean {

    private int code;
    private String message;
    private int count;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public int getCount() {
        return count;
    }
}
