package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Index/baby_info (one baby on one date: the baby, its latest height and weight and the
 * day's articles); Index/baby_health_add_post answers with the same shape.
 */
public class BabyDetailsBean {

    private int code;
    private String message;
    private MemberBabyInfoBean member_baby_info;
    private MemberBabyHealthInfoBean member_baby_health_info;
    private List<PostsDataBean> posts_data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no baby.
     */
    public MemberBabyInfoBean getMember_baby_info() {
        return member_baby_info;
    }

    /**
     * Returns null when no height or weight was recorded.
     */
    public MemberBabyHealthInfoBean getMember_baby_health_info() {
        return member_baby_health_info;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<PostsDataBean> getPosts_data() {
        return posts_data == null ? new ArrayList<PostsDataBean>() : posts_data;
    }

    /**
     * The baby. It is handed to the edit screen under the "baby" extra, so it is Serializable.
     * member_babysex is a code "1".."5"; member_babybrithday reads like "2018年5月3日". String
     * getters turn null into "".
     */
    public static class MemberBabyInfoBean implements Serializable {
        private String member_babyname;
        private String member_babysex;
        private String member_babybrithday;
        private String member_babyavatar;
        private String member_babybrithday_day;
        private String babyage;
        private String weeks;

        public String getMember_babyname() {
            return member_babyname == null ? "" : member_babyname;
        }

        public String getMember_babysex() {
            return member_babysex == null ? "" : member_babysex;
        }

        public String getMember_babybrithday() {
            return member_babybrithday == null ? "" : member_babybrithday;
        }

        public String getMember_babyavatar() {
            return member_babyavatar == null ? "" : member_babyavatar;
        }

        public String getMember_babybrithday_day() {
            return member_babybrithday_day == null ? "" : member_babybrithday_day;
        }

        public String getBabyage() {
            return babyage == null ? "" : babyage;
        }

        public String getWeeks() {
            return weeks == null ? "" : weeks;
        }

        /**
         * Position of the requested date in the day pager.
         */
        private int member_babybrithday_index;

        public int getMember_babybrithday_index() {
            return member_babybrithday_index;
        }
    }

    /**
     * The latest height (cm) and weight (kg). String getters turn null into "".
     */
    public static class MemberBabyHealthInfoBean {
        private String height;
        private String weight;

        public String getHeight() {
            return height == null ? "" : height;
        }

        public String getWeight() {
            return weight == null ? "" : weight;
        }
    }

    /**
     * One article of the day. String getters turn null into "".
     */
    public static class PostsDataBean {
        private String id;
        private String tid;
        private String url;
        private String post_title;
        private String post_excerpt;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getTid() {
            return tid == null ? "" : tid;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getPost_title() {
            return post_title == null ? "" : post_title;
        }

        public String getPost_excerpt() {
            return post_excerpt == null ? "" : post_excerpt;
        }

        /**
         * Image URLs of the article.
         */
        private List<String> newSmeta;

        /**
         * A null list yields a new, unstored empty list.
         */
        public List<String> getNewSmeta() {
            return newSmeta == null ? new ArrayList<String>() : newSmeta;
        }
    }
}
