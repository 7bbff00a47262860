package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Index/baby_index (home page of a member with a baby: the baby, its latest height and
 * weight, this month's vaccine and the day's articles). Index/baby_add_post and
 * Index/baby_edit_post answer with the same shape; adding a baby returns its new babyid.
 */
public class BabyHomeBean {

    private int code;
    private String message;
    private String babyid;
    private MemberBabyInfoBean member_baby_info;
    private MemberBabyHealthInfoBean member_baby_health_info;
    private MyVaccineDataBean my_vaccine_data;
    private List<PostsDataBean> posts_data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getBabyid() {
        return babyid == null ? "" : babyid;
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
     * Returns null when no vaccine is due this month.
     */
    public MyVaccineDataBean getMy_vaccine_data() {
        return my_vaccine_data;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<PostsDataBean> getPosts_data() {
        return posts_data == null ? new ArrayList<PostsDataBean>() : posts_data;
    }

    /**
     * The baby; member_babybrithday reads like "2018年5月3日". String getters turn null into "".
     */
    public static class MemberBabyInfoBean {
        private String member_babyname;
        private String member_babybrithday;
        private String member_babyavatar;
        private String babyage;

        public String getMember_babyname() {
            return member_babyname == null ? "" : member_babyname;
        }

        public String getMember_babybrithday() {
            return member_babybrithday == null ? "" : member_babybrithday;
        }

        public String getMember_babyavatar() {
            return member_babyavatar == null ? "" : member_babyavatar;
        }

        public String getBabyage() {
            return babyage == null ? "" : babyage;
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
     * The vaccine due this month.
     */
    public static class MyVaccineDataBean {
        private String name;

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
