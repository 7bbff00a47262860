/*
 * Wires the activity's toolbar, title, drag list and swipe-refresh layout to their views in the
 * inflated layout, and clears them again. bind looks up each id in source as a required view and
 * casts it to the field's declared type. unbind nulls the same four fields, so the activity keeps
 * no view references after teardown.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MyHeartShopActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.circle.MyHeartShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails, with the quoted field name in its message, when the id is absent,
    // so a layout lacking any of these four ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
