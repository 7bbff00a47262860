package com.cyralin.aiyouma.support;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.util.SpUtil;

import server.Member;

/**
 * A member logged in for a test the way the login screen leaves it (MvpLoginActivity.LoginSuccess):
 * the session in AppApplication and in the preferences, with "type" and "babyid" stored. Tests of
 * the login itself go through the screens instead.
 */
public final class Session {

    private Session() {
    }

    /** Logs in the stand-in's member with this phone (see stubs/server/data/members.json). */
    public static UserCommon logIn(String phone) {
        Member member = StandIn.backend().state().memberByPhone(phone);
        if (member == null) {
            throw new IllegalArgumentException("no member with phone " + phone + " in the stand-in");
        }
        UserCommon.MemberInfo info = new UserCommon.MemberInfo();
        info.setMember_nickname(member.member_nickname);
        info.setMember_type(member.member_type);
        info.setBy_time(member.by_time);
        UserCommon.User user = new UserCommon.User();
        user.setId(member.member_id);
        user.setUser_login(member.member_name);
        user.setUser_nicename(member.member_nickname);
        user.setAvatar(StandIn.backend().url(member.member_avatar));
        user.setSex(member.member_sex);
        user.setCurrent_order_id(member.order_id);
        UserCommon userCommon = new UserCommon();
        userCommon.setCode(1);
        userCommon.setUid(member.member_id);
        userCommon.setOrder_id(member.order_id);
        userCommon.setBabyid(member.babyid);
        userCommon.setMember_info(info);
        userCommon.setType(member.member_type);
        userCommon.setData(user);
        AppApplication.app.setUserCommon(userCommon);
        SpUtil.putEntityPreferences(AppApplication.app, userCommon);
        SpUtil.setStringSharedPerference("type", member.member_type);
        SpUtil.setStringSharedPerference("babyid", member.babyid);
        return userCommon;
    }
}
