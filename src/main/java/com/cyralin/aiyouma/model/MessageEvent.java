package com.cyralin.aiyouma.model;

/**
 * EventBus event carrying a short command text; "updateInfo" makes Ac_Order_AffrimActivity reload.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
