/*
 * Robolectric test that follows one path through a shooting route: list its scenes, open a scene's
 * page, collect the scene, and see the route mark it. NewCircuitViewPager is attached to a bare
 * BaseActivity. SceneDetails is built from the intent the route tried to start. Every answer comes
 * asynchronously from the backend that StandIn.fresh() resets, so each step polls with
 * StandIn.waitUntil before it asserts.
 */
package com.cyralin.aiyouma.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.shootstrategy.SceneDetails;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shooting route's scenes (NewCircuitViewPager; no screen of the app hosts it, so a bare
 * activity does) and a scene's page, where the scene is collected.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteScenesJobTest {

    @Test
    public void aCollectedSceneIsMarkedWhenTheRouteShowsAgain() {
        // Kept so the test can read which linedetail requests the route sent, both on first load
        // and after the host resumes.
        Backend b = StandIn.fresh();
        // A member is logged in before anything opens, so the route and the collect request run
        // under that session.
        Session.logIn("13800000004");
        // setup() takes the host through create, start and resume, so commitNow can attach the
        // fragment and build its view at once.
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        NewCircuitViewPager route = new NewCircuitViewPager();
        Bundle args = new Bundle();
        args.putString("lineid", "901");
        args.putString("shopid", "1");
        args.putString("orderid", "5001");
        route.setArguments(args);
        // commitNow runs the transaction synchronously; without it, getView() would still be null
        // on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, route).commitNow();

        RecyclerView grid = route.getView().findViewById(R.id.dragRecyclerView);
        // Waiting for at least three scenes ensures the backend's answer has been bound before the
        // title and the request are checked.
        StandIn.waitUntil("the scenes", () -> grid.getAdapter().getItemCount() >= 3);
        assertEquals("城墙古韵线", ((TextView) route.getView().findViewById(R.id.tv_circuit_title)).getText().toString());
        assertEquals("901", b.lastRequest("Raidersnew", "linedetail").get("lineid"));
        // RecyclerView creates child views only during layout, so a layout pass is run before
        // position 0 is looked up.
        Screens.layout(grid);
        View first = grid.getLayoutManager().findViewByPosition(0);
        // The first scene's iv_icon starts hidden; it is the mark expected to turn visible once
        // the scene is collected.
        assertEquals(View.GONE, first.findViewById(R.id.iv_icon).getVisibility());
        first.performClick();
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(SceneDetails.class.getName(), opened.getComponent().getClassName());
        // The scene id and the route id travel as string extras, alongside the url the detail
        // page's WebView must load.
        assertEquals("911", opened.getStringExtra("id"));
        assertEquals("901", opened.getStringExtra("lineid"));

        // Built from the captured intent, so the page receives exactly the extras the route put in
        // it.
        SceneDetails scene = Robolectric.buildActivity(SceneDetails.class, opened).setup().get();
        assertEquals("永宁门", scene.actionBarView.getTitle().getText().toString());
        assertEquals(opened.getStringExtra("url"), shadowOf((android.webkit.WebView) scene.findViewById(R.id.webView)).getLastLoadedUrl());
        // The action bar's right-hand text is the collect control; its label and the toast change
        // only after the backend answers.
        scene.actionBarView.getRightText().performClick();
        StandIn.waitUntil("the scene collected", () -> "已收藏".equals(scene.actionBarView.getRightText().getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the host makes the route fetch linedetail again; the wait needs
        // that second request and the first scene's icon now visible.
        host.pause().resume();
        StandIn.waitUntil("the route again", () -> b.requests("Raidersnew", "linedetail").size() >= 2
                && grid.getLayoutManager().findViewByPosition(0) != null
                && grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, route.getView().findViewById(R.id.iv_sign).getVisibility());
    }
}
