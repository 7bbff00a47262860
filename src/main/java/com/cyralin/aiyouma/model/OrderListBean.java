/*
 * Holds a numeric code, a message and a list of OrderBean entries, read through getters only.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;

public class OrderListBean {

   int code;
    String message;
    ArrayList<OrderBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<OrderBean> getData() {
        // A null list is replaced by a new empty one that is kept, so later calls return that same
        // list.
        if (data==null){
            data=new ArrayList<>();
        }
        return data;
    }
}
