package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of circle/circleindex: the marriage circle home page. adv is the top banner; data holds
 * the topic list, the circles row and the small ad row.
 */
public class MarriageCircleForm {

    private int code;
    private String message;
    private List<AdDataBean> adv;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * A null list yields a new, unstored empty list each call.
     */
    public List<AdDataBean> getAdv() {
        return adv == null ? new ArrayList<AdDataBean>() : adv;
    }

    /**
     * Returns null when the reply had no data; the caller checks for that.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TopicForm.Theme> themesindex;
        private List<CircleForm.Circle> circlesindex;
        private List<RecommendForm.RecommendAdv> adv;

        public List<TopicForm.Theme> getThemesindex() {
            return themesindex == null ? new ArrayList<TopicForm.Theme>() : themesindex;
        }

        public List<CircleForm.Circle> getCirclesindex() {
            return circlesindex == null ? new ArrayList<CircleForm.Circle>() : circlesindex;
        }

        public List<RecommendForm.RecommendAdv> getAdv() {
            return adv == null ? new ArrayList<RecommendForm.RecommendAdv>() : adv;
        }
    }

    /**
     * One banner page. typeid picks what a tap opens: "10" an activity, "6" a topic, "4" an
     * article, "5" a web page (url plus the share_* texts), "11" a goods page; obid is the id of
     * that object.
     */
    public static class AdDataBean {
        private String typeid;
        private String obid;
        private String title;
        private String picurl;
        private String url;
        private String share_imgurl;
        private String share_title;
        private String share_info;
        private String share_url;

        public String getTypeid() {
            return typeid;
        }

        public String getObid() {
            return obid;
        }

        public String getTitle() {
            return title;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_imgurl() {
            return share_imgurl;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_info() {
            return share_info;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
