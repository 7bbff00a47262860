/*
 * Holds a coupon list result: a status code and message, two count strings, an int count, a
 * PageDefault and a list of Data coupons. Getters turn null strings into "" and a null list into a
 * new empty list; getPageDefault is the exception and may return null.
 */
package com.cyralin.aiyouma.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Apart from Data.setSelect, nothing here has a setter and the fields are private, so values
 * arrive only through reflection or deserialization.
 */
public class CouponBean implements Serializable {

    private ArrayList<Data> data;
    private PageDefault pagedefault;
    private int code;
    private String usecount;
    private String message;
    private String uncount;
    /**
     * count is an int while usecount and uncount are strings, so an unset count reads 0 and an
     * unset usecount reads "".
     */
    private int count;

    public String getUncount() {
        return uncount==null?"":uncount;
    }

    public String getUsecount() {
        return usecount==null?"":usecount;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public PageDefault getPageDefault() {
        return pagedefault;
    }

    public int getCount() {
        return count;
    }

    /**
     * When data is null, each call returns a new empty list that is not kept, so elements added to
     * it are lost.
     */
    public ArrayList<Data> getData() {
        return data==null?new ArrayList<>():data;
    }

    public static class Data implements Serializable {

        private String store_id;
        private String store_avatar;
        private String ticketid;
        private String discount;
        private String type;
        private String number;
        private String addtime;
        private String start_date;
        private String end_date;
        private String sort;
        private String sort_type;
        private String id;
        private String store_name;
        private String activitys;


        /**
         * select is the only Data field with a setter; it starts as null and reads as "" until it
         * is set.
         */
        public String getSelect() {
            return select==null?"":select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        private String select;


        public String getActivitys() {
            return activitys==null?"":activitys;
        }

        public String getStore_id() {
            return store_id==null?"":store_id;
        }

        public String getStore_avatar() {
            return store_avatar==null?"":store_avatar;
        }

        public String getSort() {
            return sort==null?"":sort;
        }

        public String getId() {
            return id==null?"":id;
        }

        /**
         * Returns "0" when discount is null or empty, and the stored text otherwise. For example,
         * "" gives "0" and "8.5" gives "8.5", so a later numeric parse of an unset discount yields
         * 0 instead of throwing.
         */
        public String getDiscount() {


            return discount==null||TextUtils.isEmpty(discount)?"0":discount;
        }

        public String getTicketid() {
            return ticketid==null?"":ticketid;
        }

        public String getNumber() {
            return number==null?"":number;
        }

        public String getAddtime() {
            return addtime==null?"":addtime;
        }

        public String getStart_date() {
            return start_date==null?"":start_date;
        }

        public String getEnd_date() {
            return end_date==null?"":end_date;
        }

        public String getType() {
            return type==null?"":type;
        }

        public String getSort_type() {
            return sort_type==null?"":sort_type;
        }

        public String getStore_name() {
            return store_name==null?"":store_name;
        }

        /**
         * name is declared after its getter; as with the other fields, null reads as "".
         */
        public String getName() {
            return name==null?"":name;
        }

        private String name;
    }

}
