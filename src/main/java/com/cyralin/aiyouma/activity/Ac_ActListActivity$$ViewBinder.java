/*
 * Fills each view field of the list activity from its layout and clears those fields again on
 * unbind. bind looks up every id as a required view in source and casts it to the field's declared
 * type. unbind sets the same fields back to null. The activity calls bind after setContentView, so
 * every id already exists, and calls unbind from onDestroy.
 */
package com.cyralin.aiyouma.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class Ac_ActListActivity$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_ActListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds the view for one id and then casts it. A missing id or a view of
     * the wrong type throws at once, with the quoted field name in the message, instead of leaving
     * the field null. Moving this call ahead of setContentView would therefore fail on the first
     * lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup because each view is needed only until
        // it has been cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        // This field holds the paged activity list; the horizontal shop row is the plain
        // RecyclerView bound just above.
        view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        // These four labels show the chosen filter, and the activity's initTop rewrites them each
        // time a menu is opened or an entry is picked.
        view = finder.findRequiredView(source, R.id.tv_select_order, "field 'mTvSelectOrder'");
        target.mTvSelectOrder = finder.castView(view, R.id.tv_select_order, "field 'mTvSelectOrder'");
        view = finder.findRequiredView(source, R.id.tv_select_price, "field 'mTvSelectPrice'");
        target.mTvSelectPrice = finder.castView(view, R.id.tv_select_price, "field 'mTvSelectPrice'");
        view = finder.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime'");
        target.mTvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'mTvSelectTime'");
        view = finder.findRequiredView(source, R.id.tv_select_distance, "field 'mTvSelectDistance'");
        target.mTvSelectDistance = finder.castView(view, R.id.tv_select_distance, "field 'mTvSelectDistance'");
        // These four containers receive the clicks that open the filter menus; the activity
        // registers itself as their listener in init.
        view = finder.findRequiredView(source, R.id.rl_select_order, "field 'mRlSelectOrder'");
        target.mRlSelectOrder = finder.castView(view, R.id.rl_select_order, "field 'mRlSelectOrder'");
        view = finder.findRequiredView(source, R.id.rl_select_price, "field 'mRlSelectPrice'");
        target.mRlSelectPrice = finder.castView(view, R.id.rl_select_price, "field 'mRlSelectPrice'");
        view = finder.findRequiredView(source, R.id.rl_select_distance, "field 'mRlSelectDistance'");
        target.mRlSelectDistance = finder.castView(view, R.id.rl_select_distance, "field 'mRlSelectDistance'");
        view = finder.findRequiredView(source, R.id.rl_select_time, "field 'mRlSelectTime'");
        target.mRlSelectTime = finder.castView(view, R.id.rl_select_time, "field 'mRlSelectTime'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'");
        target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'");
        view = finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'");
        target.mLlSelect = finder.castView(view, R.id.ll_select, "field 'mLlSelect'");
        // The app bar is collapsed by initTop so that the filter bar sits directly under the title
        // while a menu is open.
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
        // This title container is the anchor that every filter popup drops down from.
        view = finder.findRequiredView(source, R.id.rl_top_title, "field 'mRlTopTitle'");
        target.mRlTopTitle = finder.castView(view, R.id.rl_top_title, "field 'mRlTopTitle'");
    }

    /**
     * Every field assigned in bind is cleared here, one for one; a field added to bind needs a
     * matching line here so the destroyed activity's views are not kept reachable through the
     * activity.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mDragRecyclerView = null;
        target.mTvSelectOrder = null;
        target.mTvSelectPrice = null;
        target.mTvSelectTime = null;
        target.mTvSelectDistance = null;
        target.mRlSelectOrder = null;
        target.mRlSelectPrice = null;
        target.mRlSelectDistance = null;
        target.mRlSelectTime = null;
        target.mTvTitle = null;
        target.mCollapsingToolbarLayout = null;
        target.mLlSelect = null;
        target.mAppBarLayout = null;
        target.mRlTopTitle = null;
    }
}
