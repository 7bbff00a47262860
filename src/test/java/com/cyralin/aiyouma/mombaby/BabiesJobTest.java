package com.cyralin.aiyouma.mombaby;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.PhotoCropActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.fragment.Frag_baby;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.baby.AddBabyActivity;
import com.cyralin.aiyouma.ui.activity.baby.BabyDetailsActivity;
import com.cyralin.aiyouma.ui.activity.baby.RecordBabyHeightActivity;
import com.cyralin.aiyouma.ui.activity.baby.UpdateBabyActivity;
import com.cyralin.aiyouma.ui.fragment.babyhome.HavaBabyFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import server.Backend;
import server.Baby;
import server.Pictures;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's babies on the home tab: list and switch, add, details, record, edit. */
@RunWith(RobolectricTestRunner.class)
public class BabiesJobTest {

    @Test
    public void aBabyIsAddedWithItsPhotoThenListedAndChosen() throws Exception {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        // The controller is kept so the main screen can later be paused and resumed.
        ActivityController<Ac_MainActivity> controller = Screens.homeController();
        Ac_MainActivity main = controller.get();
        Screens.waitFor(main, "乐乐");
        View panel = Screens.fragment(main, HavaBabyFragment.class).getView();
        Screens.tap(panel.findViewById(R.id.iv_select_baby));
        Screens.tap(Screens.popup().findViewById(R.id.ll_add_baby));
        Intent open = Screens.next(main, AddBabyActivity.class);

        AddBabyActivity add = Screens.open(AddBabyActivity.class, open);
        ((EditText) add.findViewById(R.id.et_baby_name)).setText("安安");
        Screens.tap(add.findViewById(R.id.tv_baby_gender));
        // Option index 1 is stored as member_babysex "2", as the check after saving shows.
        Screens.pickOption(1);
        Screens.tap(add.findViewById(R.id.tv_baby_birthday));
        // "@-30" names the date 30 days before today, the same offset form BabyRulesTest relies
        // on.
        Screens.pickDate(State.date("@-30"));
        Screens.tap(add.findViewById(R.id.iv_baby_photo));
        // The photo tap starts a picker for a result. The test writes a real PNG into the cache
        // directory and returns its path in the select_result list.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        File picked = new File(add.getCacheDir(), "baby.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(Pictures.png(300, 200, "baby"));
        }
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked.getPath()))));
        // The picker's result makes the form start the crop screen, also for a result.
        ShadowActivity.IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
        PhotoCropActivity cropper = Screens.open(PhotoCropActivity.class, crop.intent);
        // The crop is confirmed with the action bar's right text, and the crop screen's result
        // code is passed back to the form.
        Screens.tap(((ActionBarView) cropper.findViewById(R.id.actionBarRoot)).getRightText());
        shadowOf(add).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
        SimpleDraweeView photo = add.findViewById(R.id.iv_baby_photo);
        // The drawee gets a controller only once the photo has been uploaded and set.
        StandIn.waitUntil("the photo uploaded and shown", () -> photo.getController() != null);
        Screens.tap(add.findViewById(R.id.iv_mine_status_yes));
        StandIn.waitUntil("the baby added", add::isFinishing);

        // The new baby is found through the babyid preference, so adding a baby also makes it the
        // chosen one.
        Baby added = b.state().baby(SpUtil.getStringSharedPreferences(add, "babyid"));
        assertEquals("安安", added.member_babyname);
        assertEquals("2", added.member_babysex);
        assertEquals(State.date("@-30"), added.member_babybrithday);
        assertTrue(added.member_babyavatar.contains("/files/"));

        // The home tab asks for the babies again on resume, so the new baby shows only after this
        // pause and resume.
        controller.pause().resume();
        StandIn.waitUntil("the new baby on the home tab", () -> Screens.shows(main, "安安"));
        Screens.tap(panel.findViewById(R.id.iv_select_baby));
        StandIn.waitUntil("both babies listed", () -> Screens.find(Screens.popup(), "乐乐") != null && Screens.find(Screens.popup(), "安安") != null);
        Screens.tap(Screens.popup(), "乐乐");
        // The choice is stored at once, while the panel's name updates only after its requests are
        // answered.
        assertEquals("1", SpUtil.getStringSharedPreferences(main, "babyid"));
        StandIn.waitUntil("乐乐 chosen", () -> "乐乐".equals(((TextView) panel.findViewById(R.id.tv_baby_name)).getText().toString()));

        StandIn.settle(); // the choice's own requests answered before the stand-in changes
        b.state().addBaby(b.state().memberByPhone("13800000003"));
        controller.pause().resume();
        StandIn.settle(); // the babies asked for again on resume, answered
        Screens.takeStarted();
        Screens.tap(panel.findViewById(R.id.iv_select_baby));
        StandIn.waitUntil("three babies listed", () -> ((android.support.v7.widget.RecyclerView) Screens.popup().findViewById(R.id.lv_dialog)).getAdapter().getItemCount() == 3);
        Screens.tap(Screens.popup().findViewById(R.id.ll_add_baby));
        // With three babies, the add entry only shows this toast: the limit is three and no screen
        // is started.
        assertEquals("最多可以添加3个宝宝喔", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.takeStarted().isEmpty());
    }

    @Test
    public void theBabysPageShowsTheDayRecordsHeightAndEditsTheBaby() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        // The day page takes the birthday as year年month月day日 without leading zeros; parseInt turns
        // a month of "05" into 5.
        String birthday = State.date("@-200");
        String[] ymd = birthday.split("-");
        ActivityController<BabyDetailsActivity> page = Screens.start(BabyDetailsActivity.class, new Intent().putExtra("date",
                ymd[0] + "年" + Integer.parseInt(ymd[1]) + "月" + Integer.parseInt(ymd[2]) + "日"));
        BabyDetailsActivity details = page.get();
        StandIn.waitUntil("the baby's day", () -> Screens.text(details, R.id.tv_date).equals(State.today()));
        // Today is 200 days after the birthday, and the age text starts with 宝宝6个月.
        assertTrue(Screens.text(details, R.id.tv_baby_age).startsWith("宝宝6个月"));
        ViewPager pager = details.findViewById(R.id.viewPager);
        // Each pager index counts days from the birthday, so today is index 200 and the birthday
        // is index 0.
        assertEquals(200, pager.getCurrentItem());
        Frag_baby today = (Frag_baby) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(200);
        StandIn.waitUntil("the day's page", () -> Screens.find(today.getView(), "200天") != null);
        RecyclerView articles = today.getView().findViewById(R.id.recyclerView);
        // The stage article list has four rows.
        assertEquals("the baby stage's articles", 4, articles.getAdapter().getItemCount());

        Screens.tap(today.getView().findViewById(R.id.iv_to_record));
        ShadowActivity.IntentForResult record = shadowOf(details).getNextStartedActivityForResult();
        // The day page is paused while the record form is on top and resumed after its result,
        // matching the real lifecycle.
        page.pause();
        RecordBabyHeightActivity form = Screens.open(RecordBabyHeightActivity.class, record.intent);
        assertEquals(State.today(), Screens.text(form, R.id.tv_baby_date));
        ((EditText) form.findViewById(R.id.et_baby_height)).setText("68.5");
        ((EditText) form.findViewById(R.id.et_baby_weight)).setText("8.2");
        Screens.tap(form.findViewById(R.id.iv_cal_height));
        StandIn.waitUntil("the record saved", form::isFinishing);
        shadowOf(details).receiveResult(record.intent, shadowOf(form).getResultCode(), null);
        page.resume();
        // The saved values come back with units appended, as 68.5cm and 8.2kg.
        StandIn.waitUntil("the record on the day's page", () -> Screens.find(today.getView(), "68.5cm") != null);
        assertTrue(Screens.find(today.getView(), "8.2kg") != null);

        View galleryRecord = details.findViewById(R.id.gallery).findViewById(R.id.iv_to_record);
        Screens.tap(galleryRecord);
        // The gallery's own record button starts the form too, passing today in the date extra.
        assertEquals(State.today(), Screens.next(details, RecordBabyHeightActivity.class).getStringExtra("date"));

        Screens.tap(details.findViewById(R.id.baby_photo));
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        UpdateBabyActivity update = Screens.open(UpdateBabyActivity.class, edit.intent);
        // The edit form opens with baby 1's stored sex, 小帅哥.
        assertEquals("小帅哥", Screens.text(update, R.id.tv_baby_gender));
        ((EditText) update.findViewById(R.id.et_baby_name)).setText("乐乐宝");
        Screens.tap(update.findViewById(R.id.iv_mine_status_yes));
        StandIn.waitUntil("the baby saved", update::isFinishing);
        assertEquals("乐乐宝", b.state().baby("1").member_babyname);
        // Changing only the name leaves the stored birthday unchanged.
        assertEquals(birthday, b.state().baby("1").member_babybrithday);
        // Counting baby_info requests before the result is returned lets the wait prove the page
        // asked for the baby again.
        int loads = b.requests("Index", "baby_info").size();
        shadowOf(details).receiveResult(edit.intent, shadowOf(update).getResultCode(), null);
        StandIn.waitUntil("the page reloaded", () -> b.requests("Index", "baby_info").size() > loads);
    }
}
