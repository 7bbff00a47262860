package server;

import com.google.gson.JsonObject;

/**
 * A member of the stand-in. The field names are those the app's beans read (MemberList,
 * MemberInfoBean.MemberBean, UserCommon.member_info), so {@link #view(Gson)} can be sent as it is.
 * Unset dates read "1970-01-01" and unset counts "0", as the app expects.
 */
public class Member {
    public String member_id;
    /** The login: the phone number. */
    public String member_name;
    public String member_password = "";
    public String member_nickname = "";
    public String member_truename = "";
    public String member_avatar = "";
    /** "0" unknown, "1" male, "2" female. */
    public String member_sex = "0";
    public String member_birthday = "1970-01-01";
    public String member_email = "";
    public String create_time = "";
    public String last_login_time = "";
    public String last_login_ip = "";
    public String member_from = "app";
    /** Life stage: "0" not set, "1" pregnant, "2" has a baby, "3" preparing (tracking periods). */
    public String member_type = "0";
    /** Due date (stage 1). */
    public String member_term = "1970-01-01";
    /** The current baby, copied from the Baby record (stage 2). */
    public String member_babyname = "";
    public String member_babysex = "0";
    public String member_babybrithday = "1970-01-01";
    /** Period data (stage 3). */
    public String emmenia_start_date = "1970-01-01";
    public String emmenia_continued_day = "0";
    public String menses = "0";
    /** The day period tracking was last saved (Index/by_time_post), "0" before. */
    public String by_time = "0";
    public String is_vip = "0";
    /** Id of the current Baby, "" when none. */
    public String babyid = "";
    /** Id of the member's current studio order, "" when none. */
    public String order_id = "";
    /** JPush registration id the app reported (Login/sendcode); "" after log-out. */
    public String push_id = "";

    /**
     * The member as the app reads it: every field but the password and the push id; an avatar
     * given as a stand-in path ("/img/…", "/files/…") becomes a full address.
     */
    public JsonObject view(Backend b) {
        JsonObject json = b.gson().toJsonTree(this).getAsJsonObject();
        json.remove("member_password");
        json.remove("push_id");
        json.addProperty("member_avatar", b.url(member_avatar));
        return json;
    }

    /** Copies the baby's fields into the member record and makes it the current baby. */
    public void currentBaby(Baby baby) {
        if (baby == null) {
            babyid = "";
            member_babyname = "";
            member_babysex = "0";
            member_babybrithday = "1970-01-01";
        } else {
            babyid = baby.id;
            member_babyname = baby.member_babyname;
            member_babysex = baby.member_babysex;
            member_babybrithday = baby.member_babybrithday;
        }
    }
}
