package server;

/**
 * A baby of a member. Field names as MemberInfoBean.MemberBabyInfoBean reads them.
 */
public class Baby {
    public String id;
    public String member_id;
    public String member_babyname = "";
    /** 1 boy, 2 girl, 3 boy and girl twins, 4 twins, 5 more. */
    public String member_babysex = "0";
    public String member_babybrithday = "1970-01-01";
    public String member_babyavatar = "";
}
