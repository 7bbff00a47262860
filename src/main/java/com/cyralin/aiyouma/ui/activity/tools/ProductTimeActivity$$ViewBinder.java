/*
 * Connects ProductTimeActivity's eight view fields to the views of its content layout, and later
 * clears them. bind looks up each id in source through the finder and casts the view to the
 * field's type. unbind sets the same fields back to null. bind must therefore run after the layout
 * is set and before any of these fields is read.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class ProductTimeActivity$$ViewBinder<T extends ProductTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when the id is absent, and
   * castView fails the same way on a type mismatch. mTvSetTimeButton is cast to ImageView, so the
   * view with that id must be an ImageView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = (DragRecyclerView) finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_set_time, "field 'mIvSetTime'");
    target.mIvSetTime = (ImageView) finder.castView(view, R.id.iv_set_time, "field 'mIvSetTime'");
    view = finder.findRequiredView(source, R.id.tv_set_time_button, "field 'mTvSetTimeButton'");
    target.mTvSetTimeButton = (ImageView) finder.castView(view, R.id.tv_set_time_button, "field 'mTvSetTimeButton'");
    view = finder.findRequiredView(source, R.id.rl_set_product_time, "field 'mRlSetProductTime'");
    target.mRlSetProductTime = (RelativeLayout) finder.castView(view, R.id.rl_set_product_time, "field 'mRlSetProductTime'");
    view = finder.findRequiredView(source, R.id.rl_top_set_time, "field 'mRlTopSetTime'");
    target.mRlTopSetTime = (RelativeLayout) finder.castView(view, R.id.rl_top_set_time, "field 'mRlTopSetTime'");
  }

  /**
   * Clears exactly the eight fields that bind filled, so the target keeps no references to the
   * views afterwards.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mIvSetTime = null;
    target.mTvSetTimeButton = null;
    target.mRlSetProductTime = null;
    target.mRlTopSetTime = null;
  }
}
