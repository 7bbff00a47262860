/*
 * Connects the four view fields of a SelectCircleActivity to views found by resource id in the
 * given source, and clears them again. bind fills mToolbar, mToolbarTitle, mDragRecyclerView and
 * mSwipeRefreshLayout. unbind sets each of them to null, so it belongs after bind, once the views
 * are no longer needed.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class SelectCircleActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.circle.SelectCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reports an error naming the quoted field if the id is absent. castView converts
    // the found view to the field's declared type, such as Toolbar or DragRecyclerView.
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
    // After this call all four fields are null, so code that still touches them must not run after
    // unbind.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
