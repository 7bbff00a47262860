/*
 * Holds a reply code, an int red_price, a supername string and a message, with plain getters and
 * setters and no null handling.
 */
package com.cyralin.aiyouma.model;

public class BagPriceBean {

    private int code;

    /**
     * A primitive int, so a missing price reads 0 and a fractional amount cannot be held.
     */
    private int red_price;
    private String supername;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getRed_price() {
        return red_price;
    }

    public void setRed_price(int red_price) {
        this.red_price = red_price;
    }

    public String getSupername() {
        return supername;
    }

    public void setSupername(String supername) {
        this.supername = supername;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
