package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * Reply of index/by_calendar: the marked days of one month of the pregnancy-preparation
 * calendar.
 */
public class CalenderListBean {

    private int code;
    private String message;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no days; the calendar adapter treats that as empty.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * One marked day.
     */
    public static class DataBean {
        /**
         * The day, in the same form as DateModel.getDate().
         */
        private String date;
        /**
         * 1 when a record exists for the day, 0 when not.
         */
        private int is_select;
        /**
         * Kind of day, 1 to 4; each kind gets its own colour or mark.
         */
        private int type;

        public String getDate() {
            return date == null ? "" : date;
        }

        public int getIs_select() {
            return is_select;
        }

        public int getType() {
            return type;
        }
    }
}
