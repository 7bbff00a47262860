package com.cyralin.aiyouma.model;

/**
 * One service badge of a shop, built on the client: type is the shop flag's name
 * (store_baozhopen, store_qtian, ...) and value is that flag's value.
 */
public class EventBean {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
