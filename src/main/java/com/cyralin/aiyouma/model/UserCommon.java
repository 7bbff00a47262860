package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * The logged-in member. It is the answer of the login calls (code, message, uid, order_id,
 * babyid, ecshop, member_info) and, once the login screen has filled {@link #setData(User)} and
 * {@link #setType(String)}, the session kept by AppApplication and stored by SpUtil.
 */
public class UserCommon implements Serializable {

    private int code;
    private String message;
    private String uid;
    private String order_id;
    private String babyid;
    /** Shop account block of the login answer, kept as parsed (map, list or text). */
    private Object ecshop;
    private MemberInfo member_info;
    /** Member type: "0" unset, "1" expecting, "2" has a baby, "3" tracking periods. */
    private String type;
    private User data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBabyid() {
        return babyid;
    }

    public void setBabyid(String babyid) {
        this.babyid = babyid;
    }

    public Object getEcshop() {
        return ecshop;
    }

    public void setEcshop(Object ecshop) {
        this.ecshop = ecshop;
    }

    public MemberInfo getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfo member_info) {
        this.member_info = member_info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    /**
     * The member block of the login answer.
     */
    public static class MemberInfo implements Serializable {
        private String member_nickname;
        private String member_type;
        /** "0" when no period data has been entered yet. */
        private String by_time;

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getBy_time() {
            return by_time;
        }

        public void setBy_time(String by_time) {
            this.by_time = by_time;
        }
    }

    /**
     * The member's own fields, as the screens read and edit them.
     */
    public static class User implements Serializable {
        private String id;
        private String user_login;
        private String user_nicename;
        private String avatar;
        private String sex;
        private String current_order_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCurrent_order_id() {
            return current_order_id;
        }

        public void setCurrent_order_id(String current_order_id) {
            this.current_order_id = current_order_id;
        }

        @Override
        public String toString() {
            return "User{" +
                    "id='" + id + '\'' +
                    ", user_login='" + user_login + '\'' +
                    ", user_nicename='" + user_nicename + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", sex='" + sex + '\'' +
                    ", current_order_id='" + current_order_id + '\'' +
                    '}';
        }
    }
}
