/*
 * Holds one parsed page of activity search results: the reply code and message, the paging values
 * and the found rows, each row read through getters that never hand out a null String.
 */
package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * Reply of the activity search (Activity/search_activity_list). String getters turn null into "".
 */
public class ActSearchActBean {

    /**
     * A primitive int, so a reply that leaves it unset reads as 0.
     */
    private int code;
    private String message;
    private PageDefault pagedefault;
    /**
     * getData hands this field out as is, so a missing list stays null rather than becoming an
     * empty one.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no pagedefault.
     */
    public PageDefault getPagedefault() {
        return pagedefault;
    }

    /**
     * Returns null when the reply had no data; the caller checks for that.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One activity found.
     */
    public static class DataBean {
        private String id;
        private String banner;
        private String title;
        private String district;
        /**
         * Date, hour and minute are separate Strings; a caller joining them into one time gets
         * empty parts, not "null", when any of them is missing.
         */
        private String start_date;
        private String start_hour;
        private String start_min;
        /**
         * Kept as text, so turning the fee into an amount is left to the caller.
         */
        private String registration_fee;
        private String status;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getBanner() {
            return banner == null ? "" : banner;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getDistrict() {
            return district == null ? "" : district;
        }

        public String getStart_date() {
            return start_date == null ? "" : start_date;
        }

        public String getStart_hour() {
            return start_hour == null ? "" : start_hour;
        }

        public String getStart_min() {
            return start_min == null ? "" : start_min;
        }

        public String getRegistration_fee() {
            return registration_fee == null ? "" : registration_fee;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }
    }
}
