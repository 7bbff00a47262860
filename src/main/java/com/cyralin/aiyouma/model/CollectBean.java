package com.cyralin.aiyouma.model;

/**
 * Reply of Shop/follow (following or unfollowing a shop): only a code and a message.
 */
public class CollectBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }
}
