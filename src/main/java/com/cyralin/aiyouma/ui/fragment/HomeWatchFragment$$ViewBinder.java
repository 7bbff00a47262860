/*
 * Copies the three views HomeWatchFragment marks with @Bind out of its inflated layout into its
 * fields, and clears them again. ButterKnife.bind finds this class by the target's class name and
 * calls bind. ButterKnife.unbind calls unbind.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class HomeWatchFragment$$ViewBinder<T extends HomeWatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, naming the field from the given
    // text. castView fails in the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
  }

  @Override public void unbind(T target) {
    // Nulling these fields lets HomeWatchFragment's request callbacks detect that the view is
    // gone.
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mActionBarRoot = null;
  }
}
