/*
 * Assigns OrderTypeFragment's list, refresh layout and empty-state layout from its inflated root
 * view when ButterKnife.bind runs in onCreateView, and nulls them on unbind from onDestroyView.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class OrderTypeFragment$$ViewBinder<T extends OrderTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The empty_layout id is bound to the field mSvNoOrder, and that field name is what appears in
    // a missing-view error.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mSvNoOrder'");
    target.mSvNoOrder = finder.castView(view, R.id.empty_layout, "field 'mSvNoOrder'");
  }

  /**
   * requestNetWork's callbacks test swipeRefreshLayout for null to skip work once these fields are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.mSvNoOrder = null;
  }
}
