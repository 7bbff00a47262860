/*
 * Holds a response with an int code, a message and a single Camera as info, read through getters
 * only.
 */
package com.cyralin.aiyouma.model;

public class RecommendCameraForm {

    int code;
    String message;
    Camera info;

    public Camera getInfo() {
        return info;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
