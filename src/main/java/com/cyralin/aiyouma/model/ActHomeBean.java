package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the home header (Index/index): banner ads, recommended shops and good activities. The
 * list getters never return null; String getters turn null into "".
 */
public class ActHomeBean {

    private int code;
    private String message;
    private List<AdDataBean> ad_data;
    private List<ShopDataBean> shop_data;
    private List<ActivityDataBean> activity_data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * A null list is replaced once by an empty one, so the banner and its click handler see the
     * same list.
     */
    public List<AdDataBean> getAd_data() {
        if (ad_data == null) {
            ad_data = new ArrayList<>();
        }
        return ad_data;
    }

    public List<ShopDataBean> getShop_data() {
        if (shop_data == null) {
            shop_data = new ArrayList<>();
        }
        return shop_data;
    }

    public List<ActivityDataBean> getActivity_data() {
        if (activity_data == null) {
            activity_data = new ArrayList<>();
        }
        return activity_data;
    }

    /**
     * One banner ad. typeid tells what obid is: "10" an activity, "6" a topic, "4" an article,
     * "5" a web page (url), "11" a goods.
     */
    public static class AdDataBean {
        private String typeid;
        private String obid;
        private String picurl;
        private String url;
        private String title;

        public String getTypeid() {
            return typeid == null ? "" : typeid;
        }

        public String getObid() {
            return obid == null ? "" : obid;
        }

        public String getPicurl() {
            return picurl == null ? "" : picurl;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }

    /**
     * One recommended shop.
     */
    public static class ShopDataBean {
        private String store_id;
        private String store_name;
        private String store_alias;
        private String store_avatar;
        private String store_recommend;
        /**
         * 1 when the member follows the shop, 0 when not; changed locally after a follow request.
         */
        private int follow;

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

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }
    }

    /**
     * One good activity.
     */
    public static class ActivityDataBean {
        private String id;
        private String banner;
        private String title;
        private String district;
        private String shoudanmian;
        private String istacket;
        private String start_date;
        private String weeks;
        private String start_hour;
        private String start_min;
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

        public String getShoudanmian() {
            return shoudanmian == null ? "" : shoudanmian;
        }

        /**
         * "1" when the activity has a coupon.
         */
        public String getIstacket() {
            return istacket == null ? "" : istacket;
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

        public String getStatus() {
            return status == null ? "" : status;
        }
    }
}
