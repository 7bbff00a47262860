/*
 * Robolectric journeys through the activity side of the life tab: search, the activity details
 * page (collecting, poster, copying the link, following its shop), the message list with replies,
 * and signing up with or without payment. Each test starts from the Backend returned by
 * StandIn.fresh(), most of them with member 3 logged in. Tests drive real views through clicks and
 * typed text, wait for loads with waitUntil or waitFor, and then check both the screens and what
 * the Backend recorded: requests by module and action, or its Life state. Payment results are fed
 * in by calling WXPayEntryActivity.onResp by hand. activityPage and payScreen are also used by the
 * rules test.
 */
package com.cyralin.aiyouma.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.poster.PosterActivity;
import com.cyralin.youga.aiyouma.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, the activity page, its messages, signing up and paying. */
@RunWith(RobolectricTestRunner.class)
public class LifeActivityJobTest {

    /**
     * Opens the details page for activity id and returns only when the join button has text and
     * the page shows the places line "名额", that is, once the details reply has been applied.
     * Callers can assert on the button straight away. The removed-activity test opens its page
     * directly, because that page never reaches this state.
     */
    static AC_ActDetailsActivity activityPage(String id) {
        AC_ActDetailsActivity page = Screens.open(AC_ActDetailsActivity.class,
                Screens.intent(AC_ActDetailsActivity.class).putExtra("id", id));
        StandIn.waitUntil("the activity", () -> page.mTvGotoJoin.getText().length() > 0 && Screens.shows(page, "名额"));
        return page;
    }

    @Test
    public void searchFindsActivitiesAndOrganisers() {
        Backend b = StandIn.fresh();
        Ac_ActSearchActivity search = Screens.open(Ac_ActSearchActivity.class, Screens.intent(Ac_ActSearchActivity.class));
        // The keyword is typed with spaces around it, and the request check below expects "游泳", so
        // the search trims it before sending.
        search.et_search.setText(" 游泳 ");
        search.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(search, "宝宝游泳月卡体验");
        assertEquals("游泳", b.lastRequest("Activity", "search_activity_list").get("keyword"));
        // The first activity result opens the details page.
        Screens.row(search.mDragRecyclerView, 0).performClick();
        Intent detail = Screens.next(search);
        assertEquals(AC_ActDetailsActivity.class.getName(), detail.getComponent().getClassName());

        // The second tab runs its own shop search with the same keyword, under module Shop. Its
        // first row opens the shop with store_id "2".
        search.mTabLayout.getTabAt(1).select();
        Screens.waitFor(search, "宝贝游泳馆");
        assertEquals("游泳", b.lastRequest("Shop", "search_shop_list").get("keyword"));
        Screens.row(search.mShopDragRecyclerView, 0).performClick();
        assertEquals("2", Screens.next(search).getStringExtra("store_id"));
    }

    @Test
    public void theActivityPageCollectsSharesAPosterAndFollowsItsShop() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        AC_ActDetailsActivity page = activityPage("1");
        assertTrue(Screens.shows(page, "夏日亲子摄影节"));
        assertEquals("立即抢购", page.mTvGotoJoin.getText().toString());

        // Collecting an activity sends type "0". Once the reply arrives, the bottom label turns to
        // "已收藏" and a toast confirms it.
        page.mRlcollect.performClick();
        StandIn.waitUntil("collected", () -> "已收藏".equals(page.mTvCollectBottom.getText().toString()));
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", b.lastRequest("Activity", "collect").get("type"));

        // The share button is the first ImageView in the action bar's right menu. It opens a
        // PopupWindow board, read back as the application shadow's latest popup.
        Screens.first(page.action_bar.getRightMenu(), ImageView.class).performClick();
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(board.getContentView(), "生成海报");
        // The poster is fetched before its screen starts, so the test waits for a started
        // activity. The Poster request has type "1", and the image path ends with the activity's
        // poster file.
        StandIn.waitUntil("the poster", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent poster = Screens.next(page);
        assertEquals(PosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("1", b.lastRequest("Poster", "index").get("type"));
        assertTrue(poster.getStringExtra("poster").endsWith("/poster-1-1.png"));
        Screens.open(PosterActivity.class, poster);

        Screens.first(page.action_bar.getRightMenu(), ImageView.class).performClick();
        // The board is opened again for "复制链接", which puts a share URL containing a=activity&id=1
        // on the system clipboard as the first item of the primary clip.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "复制链接");
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("a=activity&id=1"));

        // The shop card: 120 followers, one more once followed; the shop is in "my shops".
        Screens.waitFor(page, "爱优妈亲子摄影");
        // iv_watch exists in the view tree only after the shop card has rendered, which is why the
        // test first waits for the shop name. The follow request names store "1".
        Screens.layout(page).findViewById(com.cyralin.youga.aiyouma.R.id.iv_watch).performClick();
        StandIn.waitUntil("followed", () -> Screens.shows(page, "121"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", b.lastRequest("Shop", "follow").get("store_id"));
        assertTrue(Screens.shows(page, "宝宝百天纪念照体验"));
    }

    @Test
    public void collectingAnActivityTheServerNoLongerHasSendsNothing() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        // A removed activity (an old link): the details answer "活动不存在", so nothing is loaded.
        AC_ActDetailsActivity page = Screens.open(AC_ActDetailsActivity.class,
                Screens.intent(AC_ActDetailsActivity.class).putExtra("id", "99"));
        // settle lets the refused details reply be handled, so the tap below acts on a page with
        // no activity loaded.
        StandIn.settle();
        page.mRlcollect.performClick();
        // The second settle gives any collect request time to reach the Backend. A null
        // lastRequest then shows that none was sent.
        StandIn.settle();
        assertNull(b.lastRequest("Activity", "collect"));
    }

    @Test
    public void messagesArePostedRepliedToAndTheirRepliesListed() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        AC_ActDetailsActivity page = activityPage("1");
        // The "共有10条留言" link opens the message list with the activity id under "id".
        Screens.waitFor(page, "共有10条留言");
        Screens.tap(Screens.layout(page), "共有10条留言");
        Intent listIntent = Screens.next(page);
        assertEquals("1", listIntent.getStringExtra("id"));
        Ac_ActCommentListActivity list = Screens.open(Ac_ActCommentListActivity.class, listIntent);
        Screens.waitFor(list, "期待活动！");

        // The replies of the first message, in the popup.
        Screens.tap(Screens.layout(list), "查看2条回复");
        // The reply popup fills its rows after it appears, so each poll lays it out until a reply
        // text shows. The popup header then gives the count of two.
        PopupWindow replies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.waitUntil("the replies", () -> Screens.shows(Screens.layout(replies.getContentView()), "我也想问这个"));
        assertTrue(Screens.shows(replies.getContentView(), "共2条评论"));
        replies.dismiss();

        // "我要留言": the message form, then the list again.
        list.actionBarView.getRightText().performClick();
        // The action bar's right text opens the message form. Posting finishes the form with
        // RESULT_OK.
        Intent form = Screens.next(list);
        MessageSubmitActivity submit = Screens.open(MessageSubmitActivity.class, form);
        submit.mEtInput.setText("可以带宠物吗？");
        submit.mRlMessageSub.performClick();
        StandIn.waitUntil("posted", submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // Robolectric does not pass one activity's result to another by itself. receiveResult
        // hands it to the list, with the form intent as the request, and the list then shows the
        // new message.
        shadowOf(list).receiveResult(form, Activity.RESULT_OK, new Intent());
        Screens.waitFor(list, "可以带宠物吗？");

        // A reply to the newest message; the first one is on the next page now.
        Screens.tap(Screens.layout(list), "回复");
        // The first "回复" tap picks the message to answer. The reply is typed into the list's own
        // input and sent with the send icon.
        list.mEtMessage.setText("不可以哦");
        list.mIvSend.performClick();
        // The wait needs both the recorded request and the reply on screen, so the list has
        // redrawn before the id is compared.
        StandIn.waitUntil("replied", () -> b.lastRequest("Activity", "massage_child_post") != null
                && Screens.shows(list, "不可以哦"));
        // The first "回复" was the newest message's: the one with two replies is on the next page,
        // which the list loads only once scrolled to its end.
        String newest = null;
        // Looks up the Backend id of the message posted above; if that text occurs more than once,
        // the last match wins. The reply request must carry this id, which shows the first "回复"
        // belonged to the newest message.
        for (Life.Message m : Life.of(b.state()).messages) {
            if ("可以带宠物吗？".equals(m.massage)) {
                newest = m.id;
            }
        }
        assertEquals(newest, b.lastRequest("Activity", "massage_child_post").get("id"));
    }

    /** The pay screen opened from the activity page, for activity id with member phone. */
    static Ac_ActPayfor_Activity payScreen(String id) {
        // Opens the pay screen from the same Intent the join button started, so any extras the
        // page added reach the screen.
        AC_ActDetailsActivity page = activityPage(id);
        page.mRlGotoJoin.performClick();
        Intent pay = Screens.next(page);
        assertEquals(Ac_ActPayfor_Activity.class.getName(), pay.getComponent().getClassName());
        return Screens.open(Ac_ActPayfor_Activity.class, pay);
    }

    @Test
    public void signingUpPaysThroughWeChatAndTheResultLeadsToTheCode() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        Ac_ActPayfor_Activity pay = payScreen("1");
        pay.tvName.setText("乐乐妈");
        // One tap on ivAdd makes two places, so num is "2"; the phone sent is the logged-in
        // member's.
        pay.ivAdd.performClick();
        pay.tvSubmit.performClick();
        StandIn.waitUntil("the order", () -> b.lastRequest("Activity", "ask_pay") != null);
        assertEquals("2", b.lastRequest("Activity", "ask_pay").get("num"));
        assertEquals("13800000003", b.lastRequest("Activity", "ask_pay").get("phone"));
        // WeChat is not here: nothing is paid and the place is not taken yet.
        assertEquals(12, Life.of(b.state()).activity("1").registration_count);
        assertNull(Screens.next(pay));

        // When WeChat's result comes, the pay screen acts on it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        // Idling the main looper runs anything posted from onResp before the toast or the result
        // code is read.
        ShadowLooper.idleMainLooper();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        Intent code = Screens.next(pay);
        assertEquals(Ac_CodeActivity.class.getName(), code.getComponent().getClassName());
        Ac_CodeActivity codeScreen = Screens.open(Ac_CodeActivity.class, code);
        // The expected code is taken from the Backend's sign-up of member 3 for activity 1. tv1
        // must show its first character and tv6 the text from index 5 on, and the two places come
        // to 200.00元.
        String number = Life.of(b.state()).signUp(b.state().member("3"), "1").code;
        StandIn.waitUntil("the code", () -> number.substring(0, 1).equals(codeScreen.tv1.getText().toString()));
        assertEquals(number.substring(5), codeScreen.tv6.getText().toString());
        assertEquals("200.00元", codeScreen.tvReallyPrice.getText().toString());
    }

    @Test
    public void aFreeActivityIsSignedUpAtOnceAndTheFreeFormSignsUpToo() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        Ac_ActPayfor_Activity pay = payScreen("2");
        // Submitting without a name is refused with a toast, and the form stays open.
        pay.tvSubmit.performClick();
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        pay.tvName.setText("乐乐妈");
        pay.tvSubmit.performClick();
        // Activity 2 needs no payment: the pay screen finishes by itself and opens the code
        // screen, and the Backend count rises to 4.
        StandIn.waitUntil("signed up", pay::isFinishing);
        assertEquals(Ac_CodeActivity.class.getName(), Screens.nextScreen(pay));
        assertEquals(4, Life.of(b.state()).activity("2").registration_count);
        // Signed up: the page says so and no longer offers the place.
        assertEquals("已报名", activityPage("2").mTvGotoJoin.getText().toString());

        // The free form takes activity "8" and shop "3". Its WeChat field is sent as wx, and the
        // count reaches 16.
        Intent join = Screens.intent(Ac_ActJoinActivity.class).putExtra("id", "8").putExtra("store_id", "3");
        Ac_ActJoinActivity form = Screens.open(Ac_ActJoinActivity.class, join);
        form.mTvName.setText("乐乐妈");
        form.mTvWechat.setText("lele");
        form.mTvCommit.performClick();
        StandIn.waitUntil("the free form", form::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("lele", b.lastRequest("Activity", "registration").get("wx"));
        assertEquals(16, Life.of(b.state()).activity("8").registration_count);
    }
}
