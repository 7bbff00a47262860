/*
 * Walks the circle screens end to end: the main screen's circle tab, the all-circles list, a
 * circle's home, the topic page, the topic composer and the message list. Each step taps a visible
 * text or view, takes the Intent that tap started with Screens.next, and builds the next screen
 * from it with Screens.open, so extras pass between screens as the app passes them. Results go
 * back by hand through receiveResult, and that is when the calling screen reloads. Asserts read
 * both what the screens show and the Backend's recorded requests and state, such as a topic's
 * likes or a member's nickname.
 */
package com.cyralin.aiyouma.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.PhotoCropActivity;
import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.newui.newFragment.MySelfFragment;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.activity.circle.AllCircleActivity;
import com.cyralin.aiyouma.ui.activity.circle.CircleFragment;
import com.cyralin.aiyouma.ui.activity.circle.HomeCircleActivity;
import com.cyralin.aiyouma.ui.activity.circle.InputTopicActivity;
import com.cyralin.aiyouma.ui.activity.circle.MineTopicActivity;
import com.cyralin.aiyouma.ui.activity.circle.PreviewActivity;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.ui.dialog.NickImageDialog;
import com.cyralin.youga.aiyouma.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import server.Backend;
import server.CircleArea;
import server.Member;

import static com.cyralin.aiyouma.support.Screens.type;
import static com.cyralin.aiyouma.support.Screens.next;
import static com.cyralin.aiyouma.support.Screens.open;
import static com.cyralin.aiyouma.support.Screens.row;
import static com.cyralin.aiyouma.support.Screens.shows;
import static com.cyralin.aiyouma.support.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle, each screen from its entry against the stand-in. A tall screen shows more rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleJobsTest {

    /**
     * The Backend for the current test, read for its recorded requests and its state.
     */
    private Backend b;

    @Before
    public void setUp() {
        // Each test starts from StandIn.fresh, so the topics keep the indexes the tests use, such
        // as topics.get(14) for a seeded topic and index 15 for a newly posted one.
        b = StandIn.fresh();
    }

    /** The circle tab of the main screen and its feed, once loaded. */
    private CircleFragment circleTab() {
        // A new main activity per call, so the circle tab begins from its first load.
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        // The ll_message tab hosts CircleFragment; a known topic title showing marks the feed as
        // loaded.
        main.findViewById(R.id.ll_message).performClick();
        CircleFragment circle = Screens.fragment(main, CircleFragment.class);
        StandIn.waitUntil("the feed", () -> shows(circle.getView(), "备孕三个月的心得"));
        return circle;
    }

    @Test
    public void theCircleTabShowsCirclesTopicsAndNewMessages() {
        Session.logIn("13800000001");
        CircleFragment circle = circleTab();
        assertTrue(shows(circle.getView(), "育儿圈"));
        // The new-messages bar loads apart from the feed, hence its own wait.
        StandIn.waitUntil("the new-messages bar", () -> shows(circle.getView(), "2条新消息"));
        tap(circle.getView(), "备孕三个月的心得");
        Intent topic = next(circle.getActivity(), TopicActivity.class);
        // The topic page receives the whole Theme object, plus the circle id as a string.
        assertEquals("15", ((TopicForm.Theme) topic.getSerializableExtra("Theme")).getTheme_id());
        assertEquals("3", topic.getStringExtra("CircleId"));
    }

    @Test
    public void allCirclesThenOneCircleByLabelThenATopic() {
        Session.logIn("13800000001");
        AllCircleActivity all = Robolectric.buildActivity(AllCircleActivity.class).setup().get();
        StandIn.waitUntil("the circles", () -> shows(all, "备孕圈"));
        assertTrue(shows(all, "12个"));
        tap(all, "孕期圈");
        HomeCircleActivity home = open(HomeCircleActivity.class, next(all, HomeCircleActivity.class));
        StandIn.waitUntil("the circle's topics", () -> shows(home, "孕期可以吃水果吗"));
        // A label reloads the list with that label's topics only; the wait also checks that a
        // topic of another label has gone, and the index request carried thclass_id "12".
        tap(home, "产检");
        StandIn.waitUntil("the label's topics", () -> shows(home, "四维彩超的时间") && !shows(home, "孕期可以吃水果吗"));
        assertEquals("12", b.lastRequest("theme", "index").get("thclass_id"));
        tap(home, "唐筛结果怎么看");
        TopicActivity topic = open(TopicActivity.class, next(home, TopicActivity.class));
        StandIn.waitUntil("the topic", () -> shows(topic, "唐筛结果怎么看？大家一起来聊聊吧。"));
        // The topic is fetched by its theme_id, here 5 for the tapped row.
        assertEquals("5", b.lastRequest("theme", "detail").get("theme_id"));
    }

    @Test
    public void aLikeOnTheFeedCountsOnceAndAnUnlikeTakesItBack() {
        Session.logIn("13800000001");
        CircleFragment circle = circleTab();
        // The Backend's record of the feed's topic titled 备孕三个月的心得, whose likes are checked after
        // each tap.
        CircleArea.Topic topic = CircleArea.circles(b.state()).topics.get(14);
        TextView laud = row(circle.getView(), "备孕三个月的心得").findViewById(R.id.tv_laud);
        assertEquals("0", laud.getText().toString());
        tap(laud);
        // The row is looked up again inside the wait because the feed rebinds it after the like,
        // so the TextView taken earlier may no longer be the one shown.
        StandIn.waitUntil("the like", () -> "1".equals(((TextView) row(circle.getView(), "备孕三个月的心得")
                .findViewById(R.id.tv_laud)).getText().toString()));
        // After the like the topic's likes hold one entry, "1".
        assertEquals("[1]", topic.likes.toString());
        tap(row(circle.getView(), "备孕三个月的心得").findViewById(R.id.tv_laud));
        StandIn.waitUntil("the unlike", () -> "0".equals(((TextView) row(circle.getView(), "备孕三个月的心得")
                .findViewById(R.id.tv_laud)).getText().toString()));
        assertTrue(topic.likes.isEmpty());
        // Like and unlike both go through zantheme, and the last of them, the unlike, carried
        // typeid "1".
        assertEquals("1", b.lastRequest("theme", "zantheme").get("typeid"));
    }

    /** A circle's home, opened with the circle as the circle lists pass it. */
    private static HomeCircleActivity circle(String id) {
        // The circle is built from JSON with circle_id as its only field, as the circle lists pass
        // it, so the home screen loads the rest itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeCircleActivity.class)
                .putExtra("Circle", new Gson().fromJson("{\"circle_id\":\"" + id + "\"}", CircleForm.Circle.class));
        HomeCircleActivity home = open(HomeCircleActivity.class, intent);
        // The wait takes 孕期可以吃水果吗 as the sign of the first page, which holds for circle 1, the
        // only circle passed here.
        StandIn.waitUntil("the circle's topics", () -> shows(home, "孕期可以吃水果吗"));
        return home;
    }

    /** A topic page, opened with the topic id only, as banners and pushes open it. */
    private static TopicActivity topic(String id) {
        // With only the id set, TopicActivity loads the title and body itself.
        TopicForm.Theme theme = new TopicForm.Theme();
        theme.setTheme_id(id);
        return open(TopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra("Theme", theme));
    }

    /** A picture in the device's storage, as the image selector answers it. */
    private static Intent picked() throws Exception {
        // The picture is a real PNG file in the cache directory, so the upload can read and send
        // it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 by 48 ARGB_8888 bitmap; PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // select_result holds a list of file paths, here a single one.
        return new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath())));
    }

    /** The composer's "发布". */
    private static void publish(InputTopicActivity input) {
        Toolbar toolbar = input.findViewById(R.id.toolbar);
        // The toolbar's first menu item is the publish action, and performIdentifierAction runs it
        // as a tap would.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
    }

    @Test
    public void aMemberWithoutNicknameSetsNicknameAndAvatarBeforeTheFirstPost() throws Exception {
        // This member has no nickname yet, so the issue button shows NickImageDialog instead of
        // starting the composer.
        Session.logIn("13800000002");
        HomeCircleActivity home = circle("1");
        home.findViewById(R.id.iv_issue_topic).performClick();
        StandIn.waitUntil("the nickname dialog", () -> ShadowDialog.getLatestDialog() instanceof NickImageDialog);
        NickImageDialog dialog = (NickImageDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_nick_avatar).performClick();
        Intent pick = next(home, MultiImageSelectorActivity.class);
        // The selector's answer goes to the home screen, which then starts the crop screen for the
        // picked file.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, picked());
        Intent crop = next(home, PhotoCropActivity.class);
        PhotoCropActivity cropper = open(PhotoCropActivity.class, crop);
        tap(cropper, "完成");
        // The crop result is delivered with the code the cropper set; the avatar upload that
        // follows fills the dialog's image URL.
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), null);
        StandIn.waitUntil("the avatar upload", () -> dialog.getImageUrl() != null);
        ((EditText) dialog.findViewById(R.id.dialog_nick_name)).setText("圆圆妈");
        dialog.findViewById(R.id.dialog_nick_submit).performClick();
        Member member = b.state().memberByPhone("13800000002");
        // The dialog closing is the sign that the nickname was saved, so the member record is read
        // only after it.
        StandIn.waitUntil("the nickname saved", () -> !dialog.isShowing());
        assertEquals("圆圆妈", member.member_nickname);
        assertEquals(dialog.getImageUrl(), member.member_avatar);
        assertTrue(member.member_avatar.contains("/files/"));
        // With nickname and avatar saved, the home screen goes on to the composer with the TOPIC
        // action and the circle.
        Intent input = next(home, InputTopicActivity.class);
        assertEquals(HomeCircleActivity.TOPIC, input.getAction());
        assertEquals("1", ((CircleForm.Circle) input.getParcelableExtra("Circle")).getCircle_id());
    }

    @Test
    public void aNewTopicWithAPictureIsInItsCircle() throws Exception {
        Session.logIn("13800000001");
        HomeCircleActivity home = circle("1");
        home.findViewById(R.id.iv_issue_topic).performClick();
        Intent compose = next(home, InputTopicActivity.class);
        InputTopicActivity input = open(InputTopicActivity.class, compose);
        StandIn.waitUntil("the labels", () -> shows(input, "产检"));
        type(input, R.id.et_title, "我的第一次胎动");
        type(input, R.id.et_content, "今天感觉到了胎动，好开心。");
        tap(input, "产检");
        // Tapping the picture grid's first cell starts the image selector.
        tap(((RecyclerView) input.findViewById(R.id.dragRecyclerView)).getChildAt(0));
        shadowOf(input).receiveResult(next(input, MultiImageSelectorActivity.class), Activity.RESULT_OK, picked());
        // The upload's toast is awaited before publishing, so the post carries the uploaded URL.
        StandIn.waitUntil("the upload", () -> "第1张图片上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        publish(input);
        StandIn.waitUntil("the post", input::isFinishing);
        // The new topic is the one after the seeded ones, stored with the chosen label's id "12"
        // and the uploaded file's URL.
        CircleArea.Topic posted = CircleArea.circles(b.state()).topics.get(15);
        assertEquals("我的第一次胎动", posted.theme_name);
        assertEquals("12", posted.thclass_id);
        assertTrue(posted.affix.get(0).url.contains("/files/"));
        // Once posted, the composer opens the new topic itself.
        TopicActivity topic = open(TopicActivity.class, next(input, TopicActivity.class));
        StandIn.waitUntil("the new topic", () -> shows(topic, "今天感觉到了胎动，好开心。"));
        // The home screen reloads on the composer's result, so the new title shows only after that
        // result is delivered.
        shadowOf(home).receiveResult(compose, shadowOf(input).getResultCode(), null);
        StandIn.waitUntil("the circle reloaded", () -> shows(home, "我的第一次胎动"));
    }

    @Test
    public void theAuthorEditsATopicARepliesShowAndPicturesOpenFullScreen() {
        Session.logIn("13800000001");
        TopicActivity topic = topic("1");
        StandIn.waitUntil("the topic", () -> shows(topic, "谢谢分享，很有用"));
        // The editor is filled from the topic, and the wait on the old title makes sure the new
        // one is typed over loaded content.
        tap(topic, "编辑");
        Intent edit = next(topic, InputTopicActivity.class);
        InputTopicActivity editor = open(InputTopicActivity.class, edit);
        StandIn.waitUntil("the form filled", () -> "孕早期吃什么好".equals(
                ((EditText) editor.findViewById(R.id.et_title)).getText().toString()));
        type(editor, R.id.et_title, "孕早期饮食清单");
        publish(editor);
        StandIn.waitUntil("the edit", editor::isFinishing);
        // An edit goes to edit_post with the topic's theme_id rather than adding a topic.
        assertEquals("1", b.lastRequest("theme", "edit_post").get("theme_id"));
        shadowOf(topic).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        StandIn.waitUntil("the edited topic", () -> shows(topic, "孕早期饮食清单"));

        // Tapping a reply opens the composer addressed to that reply's author, titled 回复 followed
        // by the author's name.
        tap(topic, "谢谢分享，很有用");
        Intent answer = next(topic, InputTopicActivity.class);
        assertEquals("回复乐乐妈", answer.getStringExtra("Title"));
        InputTopicActivity replier = open(InputTopicActivity.class, answer);
        type(replier, R.id.et_content, "不客气");
        publish(replier);
        StandIn.waitUntil("the reply", replier::isFinishing);
        assertEquals("乐乐妈", b.lastRequest("theme", "postreply_post").get("reply_replyname"));
        // Unlike the edit, this result also passes the replier's result Intent.
        shadowOf(topic).receiveResult(answer, shadowOf(replier).getResultCode(), shadowOf(replier).getResultIntent());
        StandIn.waitUntil("the reply shown", () -> shows(topic, "回复乐乐妈：不客气"));

        // The topic's second image; the preview counts from 1, so its toolbar reads 2/2.
        tap(((android.view.ViewGroup) topic.findViewById(R.id.ll_images)).getChildAt(1));
        PreviewActivity preview = open(PreviewActivity.class, next(topic, PreviewActivity.class));
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.toolbar)).getText().toString());
    }

    @Test
    public void myTopicsAndMyCollectedTopicsFromTheMineTab() {
        Session.logIn("13800000001");
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        // ll_mine shows MySelfFragment, and its ll_my entry starts MineTopicActivity.
        main.findViewById(R.id.ll_mine).performClick();
        MySelfFragment mine = Screens.fragment(main, MySelfFragment.class);
        mine.getView().findViewById(R.id.ll_my).performClick();
        MineTopicActivity topics = open(MineTopicActivity.class, next(main, MineTopicActivity.class));
        StandIn.waitUntil("my topics", () -> shows(topics, "早教班有必要上吗") && shows(topics, "孕早期吃什么好"));
        // A topic the member only collected is absent from my topics and shows, with its time,
        // under the collected tab.
        assertFalse(shows(topics, "孕吐厉害怎么办"));
        tap(topics, "我收藏的话题");
        StandIn.waitUntil("my collected topics", () -> shows(topics, "孕吐厉害怎么办") && !shows(topics, "早教班有必要上吗"));
        assertTrue(shows(topics, "2024-05-20 08:00"));
    }

    @Test
    public void readingTheMessagesClearsTheNewMessagesBar() {
        Session.logIn("13800000001");
        CircleFragment circle = circleTab();
        StandIn.waitUntil("the new-messages bar", () -> shows(circle.getView(), "2条新消息"));
        tap(circle.getView(), "2条新消息");
        Intent list = next(circle.getActivity(), MessageActivity.class);
        MessageActivity messages = open(MessageActivity.class, list);
        StandIn.waitUntil("the messages", () -> shows(messages, "乐乐妈 回复了你的话题") && shows(messages, "备孕中 赞了你的话题"));
        tap(messages, "乐乐妈 回复了你的话题");
        StandIn.settle(); // read, and the list asked for again
        tap(messages, "备孕中 赞了你的话题");
        StandIn.settle();
        // Counted after the reads, so the wait below sees a messagenumber request that the
        // delivered result caused.
        int asked = b.requests("thememessage", "messagenumber").size();
        // The message screen's result makes the circle tab ask for the count again; with none
        // unread, the bar hides rather than showing a zero count.
        shadowOf(circle.getActivity()).receiveResult(list, shadowOf(messages).getResultCode(), null);
        StandIn.waitUntil("the bar cleared", () -> b.requests("thememessage", "messagenumber").size() > asked
                && !shows(circle.getView(), "2条新消息"));
        assertFalse(shows(circle.getView(), "0条新消息"));
    }
}
