/*
 * Connects a SearchListActivity to its layout. bind finds the search box, toolbar, drag-enabled
 * list and refresh layout by resource id, casts each one to its field type and stores it on the
 * target. unbind sets the same four fields back to null.
 */
package com.cyralin.aiyouma.ui.activity;

import android.view.View;

import com.cyralin.youga.aiyouma.R;

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is the required lookup, so a layout without this id makes bind fail
        // with the quoted field description instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.mBtnSearch = null;
        target.mToolbar = null;
        target.mDragRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
