package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Index/pregnant_index: the home page of a pregnant member for a date - her due date,
 * the baby's size that day, this month's antenatal check and the day's articles.
 */
public class YesBabyHomeBean {

    private int code;
    private String message;
    private MemberInfoBean member_info;
    private MemberPregnantHealthInfoBean member_pregnant_health_info;
    private MyAntenatalInfoBean my_antenatal_info;
    private List<PostsDataBean> posts_data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no member_info.
     */
    public MemberInfoBean getMember_info() {
        return member_info;
    }

    /**
     * Returns null when the reply had no health info; a caller checks for that.
     */
    public MemberPregnantHealthInfoBean getMember_pregnant_health_info() {
        return member_pregnant_health_info;
    }

    /**
     * Returns null when no check is due this month; a caller checks for that.
     */
    public MyAntenatalInfoBean getMy_antenatal_info() {
        return my_antenatal_info;
    }

    /**
     * A null list yields a new, unstored empty list each call.
     */
    public List<PostsDataBean> getPosts_data() {
        return posts_data == null ? new ArrayList<PostsDataBean>() : posts_data;
    }

    /**
     * member_term is the due date (yyyy-MM-dd).
     */
    public static class MemberInfoBean {
        private String member_term;

        public String getMember_term() {
            return member_term;
        }
    }

    /**
     * days is the count of days left to the birth; date the pregnancy age text shown for the day.
     */
    public static class MemberPregnantHealthInfoBean {
        private int days;
        private String date;
        private String height;
        private String weight;

        public int getDays() {
            return days;
        }

        public String getDate() {
            return date;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }
    }

    /**
     * The antenatal check due this month.
     */
    public static class MyAntenatalInfoBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
