/*
 * Models a member record: a status code, a message, a MemberBean with account and profile fields,
 * and a MemberBabyInfoBean with the baby's details. Every field has a getter and a setter. Both
 * nested classes are static and Serializable, so either can be created and passed around without
 * an outer instance. All String getters in the nested classes return "" instead of null, letting
 * callers show or compare values without null checks. The outer getters getMember,
 * getMember_baby_info and getMessage still return null when unset.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {

    /**
     * Primitive int, so it reads 0 unless setCode assigns it. It is distinct from MemberBean's
     * String code.
     */
    private int code;
    /**
     * member and member_baby_info are separate objects. Baby name, sex and birthday exist in both
     * classes, and nothing here keeps the two copies in step.
     */
    private MemberBean member;
    private MemberBabyInfoBean member_baby_info;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null when unset; there is no default object, so callers must check before calling
     * the nested getters.
     */
    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public MemberBabyInfoBean getMember_baby_info() {
        return member_baby_info;
    }

    public void setMember_baby_info(MemberBabyInfoBean member_baby_info) {
        this.member_baby_info = member_baby_info;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 宝宝信息
     */
    public static class MemberBabyInfoBean implements Serializable {

        /**
         * ids are kept as text and returned unparsed, with "" for null. Parsing "" with
         * Integer.parseInt throws NumberFormatException, so callers must check for empty first.
         */
        private String id;
        private String member_id;
        private String member_babyname;
        private String member_babysex;
        private String member_babybrithday;
        private String member_babyavatar;

        public String getId() {
            return id == null ? "" : id;
        }

        /**
         * Setters store the given reference as is, null included; the getter's default applies
         * only when reading.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getMember_babyname() {
            return member_babyname == null ? "" : member_babyname;
        }

        public void setMember_babyname(String member_babyname) {
            this.member_babyname = member_babyname;
        }

        public String getMember_babysex() {
            // Unlike the other getters here, both null and "0" become "". For example, a stored
            // "0" reads as "" while "1" reads as "1".
            return member_babysex == null || "0".equals(member_babysex) ? "" : member_babysex;
        }

        public void setMember_babysex(String member_babysex) {
            this.member_babysex = member_babysex;
        }

        public String getMember_babybrithday() {
            return member_babybrithday == null ? "" : member_babybrithday;
        }

        public void setMember_babybrithday(String member_babybrithday) {
            this.member_babybrithday = member_babybrithday;
        }

        public String getMember_babyavatar() {
            return member_babyavatar == null ? "" : member_babyavatar;
        }

        public void setMember_babyavatar(String member_babyavatar) {
            this.member_babyavatar = member_babyavatar;
        }

        public String getMember_id() {
            return member_id == null ? "" : member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * 用户信息
     */
    public static class MemberBean implements Serializable {

        /**
         * Every field is a String, including times, dates and the day count. Each getter returns
         * "" for null and otherwise returns the stored text unchanged.
         */
        private String member_id;
        private String member_name;
        private String member_truename;
        private String member_avatar;
        private String member_sex;
        private String member_birthday;
        private String member_password;
        private String member_email;
        private String create_time;
        private String last_login_time;
        private String last_login_ip;
        private String member_nickname;
        private String member_term;
        private String member_type;
        private String member_babyname;
        private String member_babysex;
        private String member_babybrithday;
        /**
         * This String code is independent of the outer class's int code, and its getter returns ""
         * when null.
         */
        private String code;
        private String member_from;
        private String emmenia_start_date;
        private String emmenia_continued_day;
        private String menses;
        private String by_time;

        public String getMember_id() {
            return member_id == null ? "" : member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_truename() {
            return member_truename == null ? "" : member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public String getMember_avatar() {
            return member_avatar == null ? "" : member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_sex() {
            return member_sex == null ? "" : member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_birthday() {
            return member_birthday == null ? "" : member_birthday;
        }

        public void setMember_birthday(String member_birthday) {
            this.member_birthday = member_birthday;
        }

        public String getMember_password() {
            return member_password == null ? "" : member_password;
        }

        public void setMember_password(String member_password) {
            this.member_password = member_password;
        }

        public String getMember_email() {
            return member_email == null ? "" : member_email;
        }

        public void setMember_email(String member_email) {
            this.member_email = member_email;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLast_login_time() {
            return last_login_time == null ? "" : last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public String getLast_login_ip() {
            return last_login_ip == null ? "" : last_login_ip;
        }

        public void setLast_login_ip(String last_login_ip) {
            this.last_login_ip = last_login_ip;
        }

        public String getMember_nickname() {
            return member_nickname == null ? "" : member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_term() {
            return member_term == null ? "" : member_term;
        }

        public void setMember_term(String member_term) {
            this.member_term = member_term;
        }

        public String getMember_type() {
            return member_type == null ? "" : member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getMember_babyname() {
            return member_babyname == null ? "" : member_babyname;
        }

        public void setMember_babyname(String member_babyname) {
            this.member_babyname = member_babyname;
        }

        public String getMember_babysex() {
            // Only null maps to "", so a stored "0" reads as "0" here but as "" through
            // MemberBabyInfoBean.getMember_babysex.
            return member_babysex == null ? "" : member_babysex;
        }

        public void setMember_babysex(String member_babysex) {
            this.member_babysex = member_babysex;
        }

        public String getMember_babybrithday() {
            return member_babybrithday == null ? "" : member_babybrithday;
        }

        public void setMember_babybrithday(String member_babybrithday) {
            this.member_babybrithday = member_babybrithday;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMember_from() {
            return member_from == null ? "" : member_from;
        }

        public void setMember_from(String member_from) {
            this.member_from = member_from;
        }

        public String getEmmenia_start_date() {
            return emmenia_start_date == null ? "" : emmenia_start_date;
        }

        public void setEmmenia_start_date(String emmenia_start_date) {
            this.emmenia_start_date = emmenia_start_date;
        }

        public String getEmmenia_continued_day() {
            // Stored as text; a caller needing a number must parse it and handle "" for a missing
            // value.
            return emmenia_continued_day == null ? "" : emmenia_continued_day;
        }

        public void setEmmenia_continued_day(String emmenia_continued_day) {
            this.emmenia_continued_day = emmenia_continued_day;
        }

        public String getMenses() {
            return menses == null ? "" : menses;
        }

        public void setMenses(String menses) {
            this.menses = menses;
        }

        public String getBy_time() {
            return by_time == null ? "" : by_time;
        }

        public void setBy_time(String by_time) {
            this.by_time = by_time;
        }
    }
}
