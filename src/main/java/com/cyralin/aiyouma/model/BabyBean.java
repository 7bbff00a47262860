/*
 * Wraps a reply with an int code, a message and a list of MemberBabyDataBean records, each holding
 * id, name, sex, birthday, avatar and member_id as strings. Both classes are Serializable, so the
 * list can travel through Java serialization together with its records. Only the list getter
 * guards against null; every record getter returns its field unchanged.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BabyBean implements Serializable {
    private int code;
    private String message;
    private List<MemberBabyDataBean> member_baby_data;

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

    public List<MemberBabyDataBean> getMember_baby_data() {
        // A missing list yields a new empty ArrayList on each call, and it is not stored back.
        // Callers can loop without a null check, but items added to it are dropped; use
        // setMember_baby_data to keep them.
        if (this.member_baby_data ==null){
            return new ArrayList<>();
        }
        return member_baby_data;
    }

    public void setMember_baby_data(List<MemberBabyDataBean> member_baby_data) {
        this.member_baby_data = member_baby_data;
    }

    public static class MemberBabyDataBean implements Serializable {

        /**
         * id and member_id are strings, so comparisons need equals rather than ==, and each may be
         * null until set.
         */
        private String id;
        private String member_babyname;
        private String member_babysex;
        private String member_babybrithday;
        private String member_babyavatar;
        private String member_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMember_babyname() {
            return member_babyname;
        }

        public void setMember_babyname(String member_babyname) {
            this.member_babyname = member_babyname;
        }

        public String getMember_babysex() {
            return member_babysex;
        }

        public void setMember_babysex(String member_babysex) {
            this.member_babysex = member_babysex;
        }

        public String getMember_babybrithday() {
            return member_babybrithday;
        }

        public void setMember_babybrithday(String member_babybrithday) {
            this.member_babybrithday = member_babybrithday;
        }

        public String getMember_babyavatar() {
            return member_babyavatar;
        }

        public void setMember_babyavatar(String member_babyavatar) {
            this.member_babyavatar = member_babyavatar;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }
}
