package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The member's own profile and life stage beyond AccountArea: sex, avatar and nickname
 * (usermessage/change_sex, change_avatar, save_user), the stage set from the profile
 * (usermessage/change_type), the due-date calculator (Index/member_term), the day period tracking
 * was saved (Index/by_time_post), and the service agreement and privacy policy pages
 * (Portal XmsArticle/service_agreement, privacy_policy).
 */
public class ProfileArea implements Area {

    /** Days from the last period's first day to the due date for a 28-day cycle. */
    static final int PREGNANCY_DAYS = 280;

    @Override
    public void register(Backend b) {
        b.on("usermessage", "change_sex", this::changeSex);
        b.on("usermessage", "change_avatar", this::changeAvatar);
        b.on("usermessage", "save_user", this::saveUser);
        b.on("usermessage", "change_type", this::changeType);
        b.on("Index", "member_term", this::memberTerm);
        b.on("Index", "by_time_post", this::byTimePost);
        b.on("XmsArticle", "service_agreement", r -> page("服务协议",
                "欢迎使用爱优妈。使用本应用的服务即表示你同意本协议的全部条款。"));
        b.on("XmsArticle", "privacy_policy", r -> page("隐私政策",
                "我们仅在你同意的范围内收集设备标识与操作日志，用于分析和优化应用性能。"));
    }

    /** sex: "0" undisclosed, "1" male, "2" female. */
    private Object changeSex(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        String sex = r.get("sex", "");
        if (!sex.matches("[012]")) {
            return Reply.fail("请选择性别");
        }
        member.member_sex = sex;
        return Reply.ok("修改成功");
    }

    /** filepath: the address the upload server answered. */
    private Object changeAvatar(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        if (!r.has("filepath")) {
            return Reply.fail("请上传头像");
        }
        member.member_avatar = r.get("filepath");
        return Reply.ok("修改成功");
    }

    /** nickname, and optionally filepath (a new avatar). */
    private Object saveUser(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        String nickname = r.get("nickname", "").trim();
        if (nickname.isEmpty()) {
            return Reply.fail("请输入昵称");
        }
        member.member_nickname = nickname;
        if (r.has("filepath")) {
            member.member_avatar = r.get("filepath");
        }
        return Reply.ok("保存成功");
    }

    /**
     * member_type "1" (pregnant: member_term) or "2" (baby born: member_babyname, member_babysex
     * 1–5, member_babybrithday; the member's current baby, or a new one). Dates may come unpadded
     * ("2024-3-5"); they are kept as yyyy-MM-dd. Answers Entity.member_list.
     */
    private Object changeType(Request r) {
        State state = r.backend().state();
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        String type = r.get("member_type", "");
        if ("1".equals(type)) {
            String term = day(r.get("member_term"));
            if (term == null) {
                return Reply.fail("请选择预产期");
            }
            member.member_term = term;
        } else if ("2".equals(type)) {
            String birthday = day(r.get("member_babybrithday"));
            String sex = r.get("member_babysex", "");
            String name = r.get("member_babyname", "").trim();
            if (birthday == null) {
                return Reply.fail("请选择宝宝生日");
            }
            if (!sex.matches("[1-5]")) {
                return Reply.fail("请选择宝宝性别");
            }
            if (name.isEmpty()) {
                return Reply.fail("请输入宝宝姓名");
            }
            Baby baby = state.baby(member.babyid);
            if (baby == null || !member.member_id.equals(baby.member_id)) {
                baby = state.addBaby(member);
            }
            baby.member_babyname = name;
            baby.member_babysex = sex;
            baby.member_babybrithday = birthday;
            member.currentBaby(baby);
        } else {
            return Reply.fail("请选择状态");
        }
        member.member_type = type;
        return Reply.ok("保存成功").with("member_list", member.view(r.backend()));
    }

    /**
     * The due date from the last period's first day (emmenia_start_date) and the cycle length in
     * days (menses, 14–60): 280 days on, moved by the cycle's difference from 28 days.
     */
    private Object memberTerm(Request r) {
        String start = day(r.get("emmenia_start_date"));
        if (start == null) {
            return Reply.fail("请选择末次月经开始日期");
        }
        int cycle = r.getInt("menses", 0);
        if (cycle < 14 || cycle > 60) {
            return Reply.fail("请选择月经周期");
        }
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format().parse(start));
        } catch (ParseException e) {
            return Reply.fail("请选择末次月经开始日期");
        }
        calendar.add(Calendar.DAY_OF_MONTH, PREGNANCY_DAYS + cycle - 28);
        return Reply.ok("计算成功").with("member_term", format().format(calendar.getTime()));
    }

    /** time: the day (yyyy-MM-dd) the member saved her period data. */
    private Object byTimePost(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        String time = day(r.get("time"));
        if (time == null) {
            return Reply.fail("时间错误");
        }
        member.by_time = time;
        return Reply.ok("保存成功");
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        return format;
    }

    /** The date as yyyy-MM-dd ("2024-3-5" is read as 2024-03-05), or null when it is not a date. */
    static String day(String text) {
        if (text == null || !text.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return null;
        }
        try {
            return format().format(format().parse(text.trim()));
        } catch (ParseException e) {
            return null;
        }
    }
}
