/*
 * Gson target for the activity-list reply. Gson fills the private fields by their names, so each
 * field name must match a JSON key, and renaming one silently leaves it empty. Values come only
 * from parsing, since there are no setters. The getters handle missing values differently: strings
 * become "", the shop strip becomes a fresh empty list, while data and pagedefault stay null and
 * callers have to check them.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the activity list screen (screen_activity_list): one page of activities, the strip of
 * shops shown above them and the paging values. String getters turn null into "".
 */
public class ActAllActListBean {

    /**
     * A missing code keeps Java's default of 0, which callers read as failure unless 0 means
     * something else to them.
     */
    private int code;
    private String message;
    private PageDefault pagedefault;
    /**
     * Left null when the key is missing, unlike shop_data.
     */
    private List<DataBean> data;
    /**
     * A missing strip turns into an empty list in the getter, so the screen can iterate it without
     * a check.
     */
    private List<ShopDataBean> shop_data;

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
     * Returns null when the reply had no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<ShopDataBean> getShop_data() {
        return shop_data == null ? new ArrayList<ShopDataBean>() : shop_data;
    }

    /**
     * One activity row.
     */
    public static class DataBean {
        /**
         * Every field is a String, including counts, dates and the fee. Gson also fills them from
         * JSON numbers, so callers get text and must parse it themselves.
         */
        private String id;
        private String banner;
        private String title;
        private String district;
        private String shoudanmian;
        private String isticket;
        private String start_date;
        private String weeks;
        private String start_hour;
        private String start_min;
        private String registration_fee;
        private String registration_count;
        private String collect_sum;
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

        public String getShoudanmian() {
            return shoudanmian == null ? "" : shoudanmian;
        }

        public String getIsticket() {
            return isticket == null ? "" : isticket;
        }

        public String getStart_date() {
            return start_date == null ? "" : start_date;
        }

        public String getWeeks() {
            return weeks == null ? "" : weeks;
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

        public String getRegistration_count() {
            return registration_count == null ? "" : registration_count;
        }

        public String getCollect_sum() {
            return collect_sum == null ? "" : collect_sum;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }
    }

    /**
     * One shop of the horizontal strip.
     */
    public static class ShopDataBean {
        /**
         * The same keys as the shop fields of ActFindShopListBean.DataBean, but without the follow
         * flag and with no setters.
         */
        private String store_id;
        private String store_name;
        private String store_alias;
        private String store_avatar;
        private String store_recommend;
        private String area_name;
        private String follow_sum;

        public String getStore_id() {
            return store_id == null ? "" : store_id;
        }

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public String getStore_alias() {
            return store_alias == null ? "" : store_alias;
        }

        public String getStore_avatar() {
            return store_avatar == null ? "" : store_avatar;
        }

        public String getStore_recommend() {
            return store_recommend == null ? "" : store_recommend;
        }

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        public String getFollow_sum() {
            return follow_sum == null ? "" : follow_sum;
        }
    }
}
