package server;

import com.google.gson.JsonObject;

/**
 * Accounts: SMS codes (made here, printed on the console), log-in by code or password,
 * registration, password change, log-out (Login/sendcode with an empty code), and the member's
 * own record and life stage (usermessage/member_old, Index/member_info, Index/member_info_post).
 * Seed: members.json, babies.json (read by State).
 */
public class AccountArea implements Area {

    @Override
    public void register(Backend b) {
        b.on("login", "getlogincode", this::getLoginCode);
        b.on("login", "loginusercode", this::loginByCode);
        b.on("login", "do_login", this::loginByPassword);
        b.on("Login", "sendcode", this::pushId);
        b.on("Register", "send_code", this::sendRegisterCode);
        b.on("register", "check_code", this::checkCode);
        b.on("register", "do_register", this::register);
        b.on("register", "changepassword", this::changePassword);
        b.on("usermessage", "member_old", this::memberOld);
        b.on("Index", "member_info", this::memberInfo);
        b.on("Index", "member_info_post", this::memberInfoPost);
    }

    // ---- codes and log-in ----

    /** A code for logging in or resetting the password (phone: params phone). */
    private Object getLoginCode(Request r) {
        String phone = r.get("phone", "").trim();
        if (!State.isMobile(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        r.backend().state().newSmsCode(phone);
        return Reply.ok("验证码已发送");
    }

    /** Log-in with an SMS code; a phone not seen before becomes a new member (stage "0"). */
    private Object loginByCode(Request r) {
        State state = r.backend().state();
        String phone = r.get("username", "").trim();
        if (!State.isMobile(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (!state.useSmsCode(phone, r.get("code"))) {
            return Reply.fail("验证码错误");
        }
        Member member = state.memberByPhone(phone);
        if (member == null) {
            member = state.addMember(phone, "");
        }
        return loggedIn(r, member);
    }

    private Object loginByPassword(Request r) {
        Member member = r.backend().state().memberByPhone(r.get("username", "").trim());
        String password = r.get("password", "");
        if (member == null || member.member_password.isEmpty() || !member.member_password.equals(password)) {
            return Reply.fail("账号或密码错误");
        }
        return loggedIn(r, member);
    }

    /** The UserCommon answer: uid, the current order and baby, and the member record. */
    private Object loggedIn(Request r, Member member) {
        member.last_login_time = State.now();
        member.last_login_ip = "127.0.0.1";
        return Reply.ok("登录成功")
                .with("uid", member.member_id)
                .with("order_id", member.order_id)
                .with("babyid", member.babyid)
                .with("ecshop", new Object[0])
                .with("member_info", member.view(r.backend()));
    }

    /** The app's push id (param code) for the member; an empty code is the log-out. */
    private Object pushId(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        String code = r.get("code", "");
        member.push_id = code;
        return Reply.ok(code.isEmpty() ? "退出成功" : "设置成功");
    }

    // ---- registration and password ----

    private Object sendRegisterCode(Request r) {
        State state = r.backend().state();
        String phone = r.get("phone", "").trim();
        if (!State.isMobile(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        Member member = state.memberByPhone(phone);
        if (member != null && !member.member_password.isEmpty()) {
            return Reply.fail("该手机号已注册");
        }
        state.newSmsCode(phone);
        return Reply.ok("验证码已发送");
    }

    /** Checks a registration code without using it up: do_register sends it again. */
    private Object checkCode(Request r) {
        if (!r.backend().state().checkSmsCode(r.get("phone", "").trim(), r.get("code"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok("验证成功");
    }

    /** username (the phone), password, code. A member made by an SMS log-in gets its password. */
    private Object register(Request r) {
        State state = r.backend().state();
        String phone = r.get("username", "").trim();
        String password = r.get("password", "").trim();
        if (!State.isMobile(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (password.length() < 6) {
            return Reply.fail("密码不能少于6位");
        }
        Member member = state.memberByPhone(phone);
        if (member != null && !member.member_password.isEmpty()) {
            return Reply.fail("该手机号已注册");
        }
        if (!state.useSmsCode(phone, r.get("code"))) {
            return Reply.fail("验证码错误");
        }
        if (member == null) {
            state.addMember(phone, password);
        } else {
            member.member_password = password;
        }
        return Reply.ok("注册成功");
    }

    /** username (the phone), newpassword, verificationcode. */
    private Object changePassword(Request r) {
        State state = r.backend().state();
        String phone = r.get("username", "").trim();
        String password = r.get("newpassword", "").trim();
        Member member = state.memberByPhone(phone);
        if (member == null) {
            return Reply.fail("该手机号未注册");
        }
        if (password.length() < 6) {
            return Reply.fail("密码不能少于6位");
        }
        if (!state.useSmsCode(phone, r.get("verificationcode"))) {
            return Reply.fail("验证码错误");
        }
        member.member_password = password;
        return Reply.ok("密码修改成功");
    }

    // ---- the member's record and stage ----

    /** Entity.member_list: the member record (MemberList). */
    private Object memberOld(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        return Reply.ok("获取成功").with("member_list", member.view(r.backend()));
    }

    /** MemberInfoBean: member, and member_baby_info for the current baby. */
    private Object memberInfo(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Reply reply = Reply.ok("获取成功").with("member", member.view(r.backend()));
        Baby baby = r.backend().state().baby(member.babyid);
        if (baby != null) {
            JsonObject json = r.backend().gson().toJsonTree(baby).getAsJsonObject();
            json.addProperty("member_babyavatar", r.backend().url(baby.member_babyavatar));
            reply.with("member_baby_info", json);
        }
        return reply;
    }

    /**
     * Sets the life stage (param type) with that stage's fields: 3 emmenia_start_date,
     * emmenia_continued_day, menses; 1 member_term; 2 member_babyname, member_babysex,
     * member_babybrithday (the baby babyid when it is the member's, else a new baby).
     * CalProductBean: babyid, member_term, member_list.
     */
    private Object memberInfoPost(Request r) {
        State state = r.backend().state();
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        String type = r.get("type", "");
        switch (type) {
            case "3":
                if (!r.has("emmenia_start_date") || !r.has("emmenia_continued_day") || !r.has("menses")) {
                    return Reply.fail("请填写完整的经期信息");
                }
                member.emmenia_start_date = r.get("emmenia_start_date");
                member.emmenia_continued_day = r.get("emmenia_continued_day");
                member.menses = r.get("menses");
                break;
            case "1":
                if (!r.has("member_term")) {
                    return Reply.fail("请选择你的预产期");
                }
                member.member_term = r.get("member_term");
                break;
            case "2":
                if (!r.has("member_babyname") || !r.has("member_babysex") || !r.has("member_babybrithday")) {
                    return Reply.fail("请填写完整的宝宝信息");
                }
                Baby baby = state.baby(r.get("babyid"));
                if (baby == null || !member.member_id.equals(baby.member_id)) {
                    baby = state.addBaby(member);
                }
                baby.member_babyname = r.get("member_babyname");
                baby.member_babysex = r.get("member_babysex");
                baby.member_babybrithday = r.get("member_babybrithday");
                member.currentBaby(baby);
                break;
            default:
                return Reply.fail("请选择状态");
        }
        member.member_type = type;
        return Reply.ok("保存成功")
                .with("babyid", member.babyid)
                .with("member_term", member.member_term)
                .with("member_list", member.view(r.backend()));
    }
}
