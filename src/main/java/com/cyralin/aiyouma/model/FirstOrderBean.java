package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * Reply of Menu/shop_menu: the service steps of a photo order (order details, photo booking,
 * service team, ...) and the index of the step the order is at.
 */
public class FirstOrderBean {

    private int code;
    private String message;
    private int current_position;
    private ArrayList<Data> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Index into data of the step the order is at.
     */
    public int getCurrent_position() {
        return current_position;
    }

    /**
     * Returns null when the reply had no steps.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One step: its name ("订单详情", "预约拍照", ...) and is_show, 1 when the step is reached.
     */
    public static class Data {
        private String name;
        private int is_show;

        public String getName() {
            return name == null ? "" : name;
        }

        public int getIs_show() {
            return is_show;
        }
    }
}
