/*
 * Carries one type string, set at construction; getType returns "" for null.
 */
package com.cyralin.aiyouma.model;

public class CouponEventBus {

    private String type;



    public CouponEventBus(String s) {
        this.type=s;
    }

    public String getType(){
        return type==null?"":type;
    }
}
