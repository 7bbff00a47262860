/*
 * Copies three views from the fragment's inflated layout into its fields and clears them on
 * unbind; the fragment's request callbacks test one of those fields for null to tell that its view
 * is gone.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class SystemFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.order.SystemFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the fragment's onCreateView. Each lookup is required, so a layout without one of
   * these ids fails here with the field name in the message. castView rejects a view of the wrong
   * widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = (DragRecyclerView) finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
