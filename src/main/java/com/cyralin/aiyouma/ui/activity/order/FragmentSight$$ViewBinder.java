/*
 * Copies the two views FragmentSight needs out of its inflated layout into its fields, and clears
 * them again. ButterKnife.bind(this, view) in onCreateView runs bind, and ButterKnife.unbind in
 * onDestroyView runs unbind.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class FragmentSight$$ViewBinder<T extends FragmentSight> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Nulling both fields is what lets FragmentSight's network callbacks detect a destroyed view and
   * return early.
   */
  @Override public void unbind(T target) {
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
