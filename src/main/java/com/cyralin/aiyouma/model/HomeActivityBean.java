package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Index/foot (the mother-and-baby home page: banner ads, the haigouhui picture and the
 * page it opens (h5), activities and mother articles). The same class carries the share texts
 * of a web page to MyWebViewActivity under the "Bean" extra: the client fills the top-level h5_*
 * fields with the setters, so it is Serializable.
 */
public class HomeActivityBean implements Serializable {

    private int code;
    private String message;
    private String haigouhui_img;
    private H5 h5;
    private List<AdDataBean> ad_data;
    private List<ActivityDataBean> activity_data;
    private List<PostsDataBean> posts_data;

    /**
     * Share texts of the web page, set by the client.
     */
    private String h5_url;
    private String h5_info;
    private String h5_title;
    private String h5_icon;
    private String h5_webUrl;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getHaigouhui_img() {
        return haigouhui_img == null ? "" : haigouhui_img;
    }

    /**
     * Returns null when the reply had no haigouhui target.
     */
    public H5 getH5() {
        return h5;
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

    public List<ActivityDataBean> getActivity_data() {
        if (activity_data == null) {
            activity_data = new ArrayList<>();
        }
        return activity_data;
    }

    public List<PostsDataBean> getPosts_data() {
        if (posts_data == null) {
            posts_data = new ArrayList<>();
        }
        return posts_data;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getH5_info() {
        return h5_info;
    }

    public void setH5_info(String h5_info) {
        this.h5_info = h5_info;
    }

    public String getH5_title() {
        return h5_title;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public String getH5_icon() {
        return h5_icon;
    }

    public void setH5_icon(String h5_icon) {
        this.h5_icon = h5_icon;
    }

    public String getH5_webUrl() {
        return h5_webUrl;
    }

    public void setH5_webUrl(String h5_webUrl) {
        this.h5_webUrl = h5_webUrl;
    }

    /**
     * What the haigouhui picture opens. h5_adid picks the kind ("10" an activity, "6" a topic,
     * "4" an article, "5" a web page, "11" a goods) and h5_url is the id or address; the other
     * fields are the share texts of a web page.
     */
    public static class H5 implements Serializable {
        private String h5_adid;
        private String h5_url;
        private String h5_title;
        private String h5_info;
        private String h5_icon;
        private String h5_webUrl;

        public String getH5_adid() {
            return h5_adid == null ? "" : h5_adid;
        }

        public String getH5_url() {
            return h5_url == null ? "" : h5_url;
        }

        public String getH5_title() {
            return h5_title == null ? "" : h5_title;
        }

        public String getH5_info() {
            return h5_info == null ? "" : h5_info;
        }

        public String getH5_icon() {
            return h5_icon == null ? "" : h5_icon;
        }

        public String getH5_webUrl() {
            return h5_webUrl == null ? "" : h5_webUrl;
        }
    }

    /**
     * One banner ad; typeid picks what obid is, as in H5.
     */
    public static class AdDataBean implements Serializable {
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
     * One activity.
     */
    public static class ActivityDataBean implements Serializable {
        private String id;
        private String banner;
        private String title;
        private String district;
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
