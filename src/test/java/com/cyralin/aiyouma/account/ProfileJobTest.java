/*
 * Opens the main screen as a logged-in member, switches to the Me tab, and tests that tab and the
 * personal-info screen it leads to. Robolectric only records started activities, so each step
 * builds the next activity from the recorded intent and hands results back with receiveResult, in
 * the order the system would. setUp fills the three fields; meTab and open read main and me, so
 * they work only after setUp. Backend state is checked after each edit, which proves the change
 * reached the server and not just the screen.
 */
package com.cyralin.aiyouma.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.PhotoCropActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.newui.newActivity.PersonDetialActivity;
import com.cyralin.aiyouma.newui.newFragment.MySelfFragment;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.user.UserModifyInfoActivity;
import com.cyralin.aiyouma.util.CameraUtil;
import com.cyralin.youga.aiyouma.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import server.Backend;
import server.Pictures;

import static com.cyralin.aiyouma.support.Screens.tap;
import static com.cyralin.aiyouma.support.Screens.text;
import static com.cyralin.aiyouma.support.Screens.toast;
import static com.cyralin.aiyouma.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Me" tab and the personal-info screen (avatar, nickname, sex). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private Backend b;
    private Ac_MainActivity main;
    private View me;

    @Before
    public void setUp() {
        b = StandIn.fresh();
        // Later checks read this member from the backend as member "1".
        Session.logIn("13800000001");
        main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        Screens.takeStarted();
        tap(main, R.id.ll_mine);
        // me is the Me tab's root view; every row and the nickname are looked up through it.
        me = meTab().getView();
        // Waiting for the nickname means the tab's answer from the backend has arrived before
        // anything is tapped.
        StandIn.waitUntil("the member on the Me tab",
                () -> "小雨妈妈".equals(((TextView) me.findViewById(R.id.member_nickname)).getText().toString()));
        StandIn.settle(); // the main screen's other answers (the coupon prompt) handled before the tests act
    }

    /**
     * Searches the fragments attached to main and fails the test with an AssertionError when no
     * MySelfFragment is among them.
     */
    private MySelfFragment meTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MySelfFragment) {
                return (MySelfFragment) f;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Taps a row of the Me tab; the screen it opened. */
    private String open(int id) {
        tap(me.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each call of open sees only the
        // screen its own tap opened, and gets null when the tap started nothing.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The greedy pattern drops everything up to the last dot:
        // ".newui.newActivity.PersonDetialActivity" becomes "PersonDetialActivity".
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void meTab_showsTheMemberAndOpensEachSection() {
        // Arrays.asList evaluates its arguments left to right, so the twelve taps run in the
        // listed order and pair with the expected names; tv_bao_ming and tv_shou_cang both open
        // MyHeartActActivity.
        assertEquals(Arrays.asList("PersonDetialActivity", "SettingActivity", "Ac_VipBuyActivity", "MyCouponActivity",
                        "MyHeartActActivity", "MyHeartActActivity", "Ac_MyBuyInfoActivity", "OrderListActivity",
                        "MyHeartShopActivity", "MineTopicActivity", "CardBagActivity", "NoOrderListActivity"),
                Arrays.asList(open(R.id.photo), open(R.id.ll_setting), open(R.id.ll_vip), open(R.id.ll_coupon),
                        open(R.id.tv_bao_ming), open(R.id.tv_shou_cang), open(R.id.ll_my_order), open(R.id.ll_mirror),
                        open(R.id.ll_my_heart), open(R.id.ll_my), open(R.id.ll_my_card_bag), open(R.id.ll_no)));
    }

    @Test
    public void personalInfo_changesSexNicknameAndAvatar() throws IOException {
        tap(me.findViewById(R.id.photo));
        // The photo row starts the detail screen for a result; detail keeps that intent so the
        // result can be handed back to main at the end.
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        PersonDetialActivity a = Robolectric.buildActivity(PersonDetialActivity.class, detail.intent).setup().get();
        assertEquals("小雨妈妈", text(a, R.id.tv_nickname));
        assertEquals("女", text(a, R.id.tv_sex));
        assertEquals("孕妈", text(a, R.id.tv_status));

        // sex: the list dialog
        tap(a, R.id.ll_sex);
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_live_select_items);
        // Row 1 sets the sex to "男", which the backend stores as "1"; row 2 below sets "女", stored
        // as "2".
        tap(rows.getChildAt(1));
        StandIn.waitUntil("the new sex", () -> "男".equals(text(a, R.id.tv_sex)));
        assertEquals("1", b.state().member("1").member_sex);
        tap(a, R.id.ll_sex); // and back again
        tap(rows.getChildAt(2));
        StandIn.waitUntil("the sex changed back", () -> "女".equals(text(a, R.id.tv_sex)));
        assertEquals("2", b.state().member("1").member_sex);

        // nickname: its own screen
        tap(a, R.id.ll_nickname);
        ShadowActivity.IntentForResult nick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UserModifyInfoActivity.class.getName(), nick.intent.getComponent().getClassName());
        // The flag extra NICK_NAME tells the edit screen which field it is changing.
        assertEquals(PersonDetialActivity.NICK_NAME, nick.intent.getIntExtra("flag", 0));
        UserModifyInfoActivity modify = Robolectric.buildActivity(UserModifyInfoActivity.class, nick.intent).setup().get();
        type(modify, R.id.et_nickname, "雨妈");
        tap(((ActionBarView) modify.findViewById(R.id.actionBarRoot)).getRightText());
        StandIn.waitUntil("the nickname saved", modify::isFinishing);
        // Handing the edit screen's result code back to the detail screen is what makes the detail
        // screen show the new nickname.
        shadowOf(a).receiveResult(nick.intent, shadowOf(modify).getResultCode(), null);
        assertEquals("雨妈", text(a, R.id.tv_nickname));
        assertEquals("雨妈", b.state().member("1").member_nickname);

        // avatar: pick, crop, upload
        tap(a, R.id.ll_photo);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File picked = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(Pictures.png(300, 200, "me"));
        }
        // Stands in for the picture picker: a list extra "select_result" holding the path of a
        // real 300 by 200 PNG written to the cache dir.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picked.getPath()))));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        PhotoCropActivity cropper = Robolectric.buildActivity(PhotoCropActivity.class, crop.intent).setup().get();
        tap(((ActionBarView) cropper.findViewById(R.id.actionBarRoot)).getRightText());
        // The crop screen answers with result code 999 and has already written the cropped picture
        // to CameraUtil.getImageFile before that result reaches the detail screen.
        assertEquals(999, shadowOf(cropper).getResultCode());
        assertTrue(CameraUtil.getImageFile().length() > 0);
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
        StandIn.waitUntil("the new avatar", () -> "上传成功".equals(toast()));
        String avatar = b.lastRequest("usermessage", "change_avatar").get("filepath");
        assertTrue(avatar.startsWith(StandIn.baseUrl() + "/files/"));
        assertEquals(avatar, AppApplication.app.getUserCommon().getData().getAvatar());
        assertEquals(PersonDetialActivity.UPDATE_SUCCESS, shadowOf(a).getResultCode());

        // Returning the detail screen's UPDATE_SUCCESS to main reloads the Me tab, which shows up
        // as the new nickname.
        shadowOf(main).receiveResult(detail.intent, shadowOf(a).getResultCode(), null);
        StandIn.waitUntil("the Me tab reloaded",
                () -> "雨妈".equals(((TextView) me.findViewById(R.id.member_nickname)).getText().toString()));
    }
}
