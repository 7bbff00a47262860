/*
 * Carries a reply code and message, plus a babyid string, a member_term string and a MemberList
 * object, through plain getters and setters that apply no defaults. Unlike most beans here, it is
 * not Serializable.
 */
package com.cyralin.aiyouma.model;

public class CalProductBean {

    private String babyid;
    private MemberList member_list;
    /**
     * A primitive int, so a missing code reads 0.
     */
    private int code;
    private String member_term;
    private String message;

    public String getBabyid() {
        return babyid;
    }

    public void setBabyid(String babyid) {
        this.babyid = babyid;
    }

    public MemberList getMember_list() {
        return member_list;
    }

    public void setMember_list(MemberList member_list) {
        this.member_list = member_list;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMember_term() {
        return member_term;
    }

    public void setMember_term(String member_term) {
        this.member_term = member_term;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
