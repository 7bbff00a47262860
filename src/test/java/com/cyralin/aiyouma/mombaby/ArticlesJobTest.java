package com.cyralin.aiyouma.mombaby;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.common.CustomShareBoard;
import com.cyralin.aiyouma.fragment.Frag_Hot;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.baby.ParentingActivity;
import com.cyralin.aiyouma.ui.activity.baby.SearchTopicActivity;
import com.cyralin.aiyouma.ui.activity.circle.TodayTopicActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotComments;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Today's articles, the search with its history, the parenting feed and the article page. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesJobTest {

    @Test
    public void todaysListOpensAnArticle() {
        StandIn.fresh();
        Session.logIn("13800000001");
        // With type "1", only 孕晚期如何数胎动 is expected; 宝宝夜醒怎么办 must stay off the list.
        TodayTopicActivity today = Screens.open(TodayTopicActivity.class, new Intent().putExtra("type", "1"));
        Screens.waitFor(today, "孕晚期如何数胎动");
        assertFalse(Screens.shows(today, "宝宝夜醒怎么办"));
        Screens.tap(today, "孕晚期如何数胎动");
        // Today's list passes the article id in the tid extra.
        assertEquals("103", Screens.next(today, Ac_HotNewsDetail.class).getStringExtra("tid"));
    }

    @Test
    public void aSearchStaysInTheHistoryUntilItIsCleared() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        SearchTopicActivity search = Screens.open(SearchTopicActivity.class);
        Screens.tap(search, "宝宝辅食");
        Screens.waitFor(search, "宝宝辅食添加顺序");
        assertEquals("宝宝辅食", b.lastRequest("Index", "search_list").get("keyword"));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("黄疸");
        // Sending IME_ACTION_SEARCH to the box runs the same search as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(search, "新生儿黄疸的护理");

        // A new search screen must list both earlier searches in its history.
        SearchTopicActivity again = Screens.open(SearchTopicActivity.class);
        StandIn.waitUntil("the history", () -> Screens.find(again.findViewById(R.id.historyFlowLayout), "宝宝辅食") != null);
        assertTrue(Screens.find(again.findViewById(R.id.historyFlowLayout), "黄疸") != null);
        Screens.tap(again.findViewById(R.id.ll_clear));
        // Clearing hides the whole history view rather than emptying it in place.
        StandIn.waitUntil("the history hidden", () -> again.findViewById(R.id.historyFlowLayout).getVisibility() == View.GONE);

        SearchTopicActivity third = Screens.open(SearchTopicActivity.class);
        // One search_index request is made per search screen opened; the count of 3 ensures the
        // third screen's answer has arrived before its history is checked.
        StandIn.waitUntil("the history asked", () -> b.requests("Index", "search_index").size() == 3);
        assertTrue(Screens.find(third.findViewById(R.id.historyFlowLayout), "宝宝辅食") == null);
    }

    @Test
    public void theParentingFeedHasARecommendedPageAndOnePerTerm() {
        StandIn.fresh();
        Session.logIn("13800000003");
        ParentingActivity parenting = Screens.open(ParentingActivity.class);
        Screens.waitFor(parenting, "孕早期饮食注意事项");
        ViewPager pages = parenting.findViewById(R.id.content_view);
        // Five pages: the recommended page plus one page for each of four terms.
        assertEquals(5, pages.getAdapter().getCount());
        Screens.tap(parenting, "备孕");
        // Tapping the 备孕 tab moves the pager to its last page, index 4.
        assertEquals(4, pages.getCurrentItem());
        // Only the fragment's arguments are read; its id argument is "4".
        Frag_Hot term = (Frag_Hot) ((FragmentPagerAdapter) pages.getAdapter()).getItem(4);
        Screens.waitFor(parenting, "备孕要提前做哪些检查");
        assertEquals("4", term.getArguments().getString("id"));
        Screens.tap(parenting, "备孕要提前做哪些检查");
        // The feed passes the article id in the id extra, whereas today's list uses tid.
        assertEquals("108", Screens.next(parenting, Ac_HotNewsDetail.class).getStringExtra("id"));
    }

    @Test
    public void aPostWithTwoImagesIsShownInTheParentingFeed() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        String picture = b.imageUrl(300, 200, "article");
        // Replaces the Article/getArticles answer with a single recommended post whose newSmeta
        // holds two images. The test passes once that post's title is shown.
        b.override("Article", "getArticles", r -> "{\"code\":1,\"message\":\"获取成功\",\"recommendedCount\":1,\"posts\":[{"
                + "\"id\":\"111\",\"post_title\":\"待产包清单\",\"recommended\":\"1\",\"post_like\":\"3\",\"comment_count\":\"0\","
                + "\"store\":{\"store_name\":\"爱优妈\",\"store_avatar\":\"" + picture + "\"},"
                + "\"newSmeta\":[\"" + picture + "\",\"" + picture + "\"]}]}");
        Screens.waitFor(Screens.open(ParentingActivity.class), "待产包清单");
    }

    /** Article 102 as a logged-in member opens it. */
    private static Ac_HotNewsDetail articlePage() {
        Session.logIn("13800000001");
        return Screens.open(Ac_HotNewsDetail.class, new Intent().putExtra("url", "about:blank")
                .putExtra("name", "产检项目全知道").putExtra("id", "102").putExtra("tid", "102"));
    }

    @Test
    public void anArticleIsLikedCommentedAndShared() {
        Backend b = StandIn.fresh();
        Ac_HotNewsDetail page = articlePage();
        StandIn.waitUntil("the counts", () -> "18".equals(Screens.text(page, R.id.tv_praiseCount)));
        Screens.tap(page.findViewById(R.id.ll_praise));
        StandIn.waitUntil("the like counted", () -> "19".equals(Screens.text(page, R.id.tv_praiseCount)));

        EditText comment = page.findViewById(R.id.et_comments);
        comment.requestFocus();
        comment.setText("很有用，谢谢");
        Screens.tap(page.findViewById(R.id.tv_send));
        // Sending the comment starts Ac_HotComments for article 102. Opening that screen shows the
        // new comment under member 1's name.
        Intent comments = Screens.next(page, Ac_HotComments.class);
        assertEquals("102", comments.getStringExtra("id"));
        Ac_HotComments list = Screens.open(Ac_HotComments.class, comments);
        Screens.waitFor(list, "很有用，谢谢");
        assertTrue(Screens.shows(list, "小雨妈妈"));

        Screens.tap(((ActionBarView) page.findViewById(R.id.actionBarRoot)).getRightMenu());
        // The share board is found as the latest popup window the app has shown.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share instanceof CustomShareBoard && share.isShowing());
    }

    @Test
    public void aCommentTheServerRefusesKeepsItsText() {
        Backend b = StandIn.fresh();
        Ac_HotNewsDetail page = articlePage();
        // Settling first lets the page's opening requests get their normal answers. The override
        // then changes only the comment post.
        StandIn.settle();
        b.override("article", "postsCommentPost", r -> Reply.fail("评论失败"));
        EditText comment = page.findViewById(R.id.et_comments);
        comment.setText("很有用，谢谢");
        // Clears the record of started screens, so the later check sees only what the send tap
        // started.
        Screens.takeStarted();
        Screens.tap(page.findViewById(R.id.tv_send));
        StandIn.settle();
        // The server's failure message is shown as a toast, the typed text stays in the box, and
        // no comments screen starts.
        assertEquals("评论失败", Screens.toast());
        assertEquals("很有用，谢谢", comment.getText().toString());
        assertTrue(Screens.takeStarted().isEmpty());
    }
}
