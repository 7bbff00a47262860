/*
 * Holds one member's account, profile and baby fields as Strings and implements Android's
 * Parcelable, so an instance can be written to a Parcel and rebuilt from one. Getters replace null
 * with a default: "" for most fields and "0" for member_sex and member_babysex. getMember_avatar
 * also maps the literal text "null" to "". writeToParcel and the Parcel constructor must use the
 * same field order. A field added to one of them must be added at the same position in the other,
 * or every later field is read into the wrong slot.
 */
package com.cyralin.aiyouma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberList implements Parcelable{
    /**
     * Declared first, but written and read last in the parcel.
     */
    private String is_vip;
    public String getIs_vip() {
        return is_vip == null ? "" :is_vip;
    }
    //用户信息
    private String member_id;
    private String member_name;
    private String member_truename;
    private String member_avatar;
    private String member_sex;
    private String member_birthday;
    private String member_password;
    private String member_email;
    private String create_time ;
    private String last_login_time;
    private String last_login_ip;
    private String member_nickname;
    private String member_term;
    private String member_type;
    //宝宝信息
    private String member_babyname;
    private String member_babysex;
    private String member_babybrithday;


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
        // Checks the literal text "null" as well as a real null. For example, a stored "null"
        // reads as "", while "a.jpg" reads unchanged.
        if(member_avatar == null || "null".equals(member_avatar)) return "";
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_sex() {
        // Defaults to "0", not "", so a missing value reads as "0"; getMember_babysex behaves the
        // same way.
        return member_sex == null ? "0" : member_sex;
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
        return member_type == null ? "": member_type;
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
        // Null reads as "0" here, whereas MemberInfoBean's getters return "" for a null baby sex.
        return member_babysex == null ? "0" : member_babysex;
    }

    public void setMember_babysex(String member_babysex) {
        this.member_babysex = member_babysex;
    }

    public String getMember_babybrithday() {
        return member_babybrithday == null ? "" :member_babybrithday;
    }

    public void setMember_babybrithday(String member_babybrithday) {
        this.member_babybrithday = member_babybrithday;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the Parcelable framework that this object holds no file descriptors or
        // other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 18 strings in a fixed order. Parcel.writeString accepts null and readString
        // returns it, so null fields survive the round trip and the getter defaults apply
        // afterwards.
        dest.writeString(this.member_id);
        dest.writeString(this.member_name);
        dest.writeString(this.member_truename);
        dest.writeString(this.member_avatar);
        dest.writeString(this.member_sex);
        dest.writeString(this.member_birthday);
        dest.writeString(this.member_password);
        dest.writeString(this.member_email);
        dest.writeString(this.create_time);
        dest.writeString(this.last_login_time);
        dest.writeString(this.last_login_ip);
        dest.writeString(this.member_nickname);
        dest.writeString(this.member_term);
        dest.writeString(this.member_type);
        dest.writeString(this.member_babyname);
        dest.writeString(this.member_babysex);
        dest.writeString(this.member_babybrithday);
        dest.writeString(this.is_vip);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor. It leaves every field null, which the getters turn into their defaults.
     */
    public MemberList() {
    }

    protected MemberList(Parcel in) {
        // Must read in exactly the order writeToParcel writes, from member_id to
        // is_vip.
        this.member_id = in.readString();
        this.member_name = in.readString();
        this.member_truename = in.readString();
        this.member_avatar = in.readString();
        this.member_sex = in.readString();
        this.member_birthday = in.readString();
        this.member_password = in.readString();
        this.member_email = in.readString();
        this.create_time = in.readString();
        this.last_login_time = in.readString();
        this.last_login_ip = in.readString();
        this.member_nickname = in.readString();
        this.member_term = in.readString();
        this.member_type = in.readString();
        this.member_babyname = in.readString();
        this.member_babysex = in.readString();
        this.member_babybrithday = in.readString();
        this.is_vip = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<MemberList> CREATOR = new Parcelable.Creator<MemberList>() {
        @Override
        public MemberList createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new MemberList(source);
        }

        @Override
        public MemberList[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MemberList[size];
        }
    };
}
