/*
 * Wraps a code, a message and a list of Qa entries. Every getter replaces null with "", or with a
 * new empty list that is not stored. Unlike CouponBean it is not Serializable, so it cannot go
 * through Java serialization.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * 优惠券说明描述
 */
public class CouponSM {

    private int code;
    private String message;
    private ArrayList<Qa> data;

    public ArrayList<Qa> getData() {
        return data==null?new ArrayList<>():data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    /**
     * select is the only field with a setter. The class is private-field and not Serializable, so
     * q, a and type can be filled only by reflection.
     */
    public static class Qa {

        private String select;
        private String q;
        private String a;
        private String type;

        public String getSelect() {
            return select==null?"":select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public String getQ() {
            return q==null?"":q;
        }

        public String getA() {
            return a==null?"":a;
        }

        public String getType() {
            return type==null?"":type;
        }
    }
}
