/*
 * Wires the four views that Ac_ActFindShopActivity marks with @Bind into its fields. bind looks up
 * each id in the source through the finder as a required view, so a layout missing any of them
 * makes binding fail, and then casts the view to the field's type.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ActFindShopActivity$$ViewBinder<T extends Ac_ActFindShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Sets the same four fields to null, so the activity no longer holds its views once
   * ButterKnife.unbind runs.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvTitle = null;
  }
}
