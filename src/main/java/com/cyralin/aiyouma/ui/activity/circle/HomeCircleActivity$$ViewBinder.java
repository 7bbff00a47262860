/*
 * Looks up each view that HomeCircleActivity marks with @Bind in the given source and assigns it
 * to the matching field, then clears those fields on unbind. bind has to run before the activity
 * touches any of its twelve view fields. unbind nulls the same twelve fields, so a finished
 * activity stops holding its view tree.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeCircleActivity$$ViewBinder<T extends HomeCircleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id that is absent from the layout fails the
   * bind instead of leaving a null field. The quoted field name is the text used in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopSpaceView is declared as a plain View, so it is assigned without castView. Every other
    // field in this method goes through castView to its declared widget type.
    view = finder.findRequiredView(source, R.id.top_spaceView, "field 'mTopSpaceView'");
    target.mTopSpaceView = view;
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.tabStripLayout, "field 'mTabStripLayout'");
    target.mTabStripLayout = finder.castView(view, R.id.tabStripLayout, "field 'mTabStripLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_issue_topic, "field 'mIvIssueTopic'");
    target.mIvIssueTopic = finder.castView(view, R.id.iv_issue_topic, "field 'mIvIssueTopic'");
    view = finder.findRequiredView(source, R.id.tv_circle_des, "field 'mTvCircleDes'");
    target.mTvCircleDes = finder.castView(view, R.id.tv_circle_des, "field 'mTvCircleDes'");
    view = finder.findRequiredView(source, R.id.iv_circle_photo, "field 'mIvCirclePhoto'");
    target.mIvCirclePhoto = finder.castView(view, R.id.iv_circle_photo, "field 'mIvCirclePhoto'");
    view = finder.findRequiredView(source, R.id.zhidingRecyclerView, "field 'mZhidingRecyclerView'");
    target.mZhidingRecyclerView = finder.castView(view, R.id.zhidingRecyclerView, "field 'mZhidingRecyclerView'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. The views themselves are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.mTopSpaceView = null;
    target.mIvTop = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mTabStripLayout = null;
    target.mAppBarLayout = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mIvIssueTopic = null;
    target.mTvCircleDes = null;
    target.mIvCirclePhoto = null;
    target.mZhidingRecyclerView = null;
  }
}
