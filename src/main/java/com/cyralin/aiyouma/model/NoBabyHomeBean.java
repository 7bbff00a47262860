package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Index/by_index: the home page of a member preparing for pregnancy (备孕) - her cycle
 * info and the day's articles.
 */
public class NoBabyHomeBean {

    private int code;
    private String message;
    private MemberInfoBean member_info;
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
     * A null list yields a new, unstored empty list each call.
     */
    public List<PostsDataBean> getPosts_data() {
        return posts_data == null ? new ArrayList<PostsDataBean>() : posts_data;
    }

    /**
     * by_time is the start date (yyyy-MM-dd) of the preparation; member_term the due date
     * (yyyy-MM-dd); days the days left to ovulation (0 = today); status the phase of the cycle.
     */
    public static class MemberInfoBean {
        private String by_time;
        private String member_term;
        private int days;
        private String emmenia_start_date;
        private String status;

        public String getBy_time() {
            return by_time;
        }

        public String getMember_term() {
            return member_term;
        }

        public int getDays() {
            return days;
        }

        public String getEmmenia_start_date() {
            return emmenia_start_date;
        }

        public String getStatus() {
            return status;
        }
    }
}
