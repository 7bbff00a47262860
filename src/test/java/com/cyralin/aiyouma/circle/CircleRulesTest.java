/*
 * Pins three rules of the circle screens, each test run as a logged-in member against a Backend
 * set up fresh. A like toggles once per member; a circle's topics load ten to a page and a label
 * starts the paging over; and changing the circle in the composer drops the label chosen in the
 * old one. Topic pages are opened by id and taken as ready once their like view has a click
 * listener. Asserts read texts and toasts on screen together with the Backend's requests and topic
 * state.
 */
package com.cyralin.aiyouma.circle;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.circle.HomeCircleActivity;
import com.cyralin.aiyouma.ui.activity.circle.InputTopicActivity;
import com.cyralin.aiyouma.ui.activity.circle.SelectCircleActivity;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.youga.aiyouma.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.CircleArea;

import static com.cyralin.aiyouma.support.Screens.next;
import static com.cyralin.aiyouma.support.Screens.open;
import static com.cyralin.aiyouma.support.Screens.shows;
import static com.cyralin.aiyouma.support.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the circle screens rest on: like ±1 once per member, paging, the unread badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleRulesTest {

    private Backend b;

    @Before
    public void setUp() {
        b = StandIn.fresh();
        // Every test runs as this member, whose like shows in a topic's likes as "1".
        Session.logIn("13800000001");
    }

    private static TopicActivity topic(String id) {
        TopicForm.Theme theme = new TopicForm.Theme();
        theme.setTheme_id(id);
        TopicActivity topic = open(TopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra("Theme", theme));
        // The like view gets its listener only once the topic has loaded, so that is the ready
        // signal, and the count text is valid from then on.
        StandIn.waitUntil("the topic", () -> topic.findViewById(R.id.tv_laud).hasOnClickListeners());
        return topic;
    }

    private static String likes(TopicActivity topic) {
        return ((TextView) topic.findViewById(R.id.tv_laud)).getText().toString();
    }

    @Test
    public void aLikeMovesTheCountByOneAndCountsOncePerMember() {
        // The Backend's record of topic 2, which starts with three likes, this member's among
        // them.
        CircleArea.Topic seeded = CircleArea.circles(b.state()).topics.get(1);
        TopicActivity first = topic("2");
        assertEquals("3", likes(first));
        tap(first.findViewById(R.id.tv_laud));
        // Since this member has already liked the topic, the first tap is an unlike: 3 goes to 2.
        StandIn.waitUntil("the unlike", () -> "2".equals(likes(first)));
        assertFalse(seeded.likes.contains("1"));
        // Once its count has changed, the page sets RESULT_OK as its result.
        assertEquals(TopicActivity.RESULT_OK, shadowOf(first).getResultCode());

        // A second page opens on the current state, showing 2, and its tap likes again: 2 goes to
        // 3.
        TopicActivity second = topic("2");
        tap(second.findViewById(R.id.tv_laud));
        StandIn.waitUntil("the like", () -> "3".equals(likes(second)));
        // The first page still holds its old state, so its tap asks for a like; the server refuses
        // with 您已经赞过了, the count stays 2, and three likes stay stored.
        tap(first.findViewById(R.id.tv_laud));
        StandIn.waitUntil("the refusal", () -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", likes(first));
        assertEquals(3, seeded.likes.size());
    }

    @Test
    public void aCirclePagesTenTopicsAtATimeAndALabelStartsOver() {
        HomeCircleActivity home = open(HomeCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeCircleActivity.class)
                .putExtra("Circle", new Gson().fromJson("{\"circle_id\":\"1\"}", CircleForm.Circle.class)));
        StandIn.waitUntil("the first page", () -> shows(home, "孕期可以吃水果吗"));
        assertFalse(shows(home, "孕早期吃什么好"));
        RecyclerView list = home.findViewById(R.id.dragRecyclerView);
        // Scrolling to the last item loads the next page, which holds the topic the first page did
        // not show.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitUntil("the second page", () -> shows(home, "孕早期吃什么好"));
        // Two index requests: the first page, then page 2 with pagetype down.
        assertEquals(2, b.requests("theme", "index").size());
        assertEquals("2", b.lastRequest("theme", "index").get("page"));
        assertEquals("down", b.lastRequest("theme", "index").get("pagetype"));
        // A second scroll finds no more topics, so the list ends with its footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitUntil("the end of the list", () -> shows(home, "没有更多了"));
        assertEquals("ten rows, one more and the footer", 12, list.getAdapter().getItemCount());

        // A label starts over: the request is sent with pagetype up and no page, and the second
        // page's topic drops out of the list.
        tap(home, "求助");
        StandIn.waitUntil("the label's first page", () -> shows(home, "孕期可以吃水果吗") && !shows(home, "孕早期吃什么好"));
        assertEquals("up", b.lastRequest("theme", "index").get("pagetype"));
        assertNull(b.lastRequest("theme", "index").get("page"));
    }

    @Test
    public void changingTheCircleDropsTheLabelChosenInTheOldOne() {
        InputTopicActivity input = open(InputTopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), InputTopicActivity.class)
                .setAction(HomeCircleActivity.TOPIC)
                .putExtra("Circle", new Gson().fromJson("{\"circle_id\":\"1\",\"circle_name\":\"孕期圈\"}", CircleForm.Circle.class)));
        StandIn.waitUntil("the labels", () -> shows(input, "求助"));
        ((EditText) input.findViewById(R.id.et_title)).setText("辅食怎么做");
        ((EditText) input.findViewById(R.id.et_content)).setText("求推荐。");
        // 求助 is a label of circle 1; the circle is then changed through SelectCircleActivity.
        tap(input, "求助");
        input.findViewById(R.id.ll_submit_circle).performClick();
        Intent pick = next(input, SelectCircleActivity.class);
        SelectCircleActivity circles = open(SelectCircleActivity.class, pick);
        StandIn.waitUntil("the circles", () -> shows(circles, "育儿圈"));
        tap(circles, "育儿圈");
        shadowOf(input).receiveResult(pick, shadowOf(circles).getResultCode(), shadowOf(circles).getResultIntent());
        // The new circle's labels replace the old ones, and the label chosen before goes with
        // them.
        StandIn.waitUntil("the new circle's labels", () -> shows(input, "早教") && !shows(input, "求助"));
        Toolbar toolbar = input.findViewById(R.id.toolbar);
        // Publishing with no label is stopped with a toast, before any post_add request is sent.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertTrue(b.requests("theme", "post_add").isEmpty());
    }
}
