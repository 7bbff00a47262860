package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * The base of every answer: code 1 means success; message is the server's text for the user.
 */
public class Common implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
