package com.cyralin.aiyouma.model;

/**
 * Reply of Index/is_confirm (app_confirm is 1 when an order waits for the member's confirmation,
 * isticket is 1 when a coupon waits to be taken); also used for the plain code/message replies of
 * Index/location and the order confirmation.
 */
public class ConfirmBean {

    private int code;
    private String message;
    private int app_confirm;
    private int isticket;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public int getApp_confirm() {
        return app_confirm;
    }

    public int getIsticket() {
        return isticket;
    }
}
