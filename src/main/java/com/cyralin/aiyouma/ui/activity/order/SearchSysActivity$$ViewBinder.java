/*
 * Looks up each view of SearchSysActivity by its id in source and stores it, cast to the field's
 * type, in the matching field of target, while unbind sets the same eight fields back to null.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class SearchSysActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.order.SearchSysActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView fail with an error naming the quoted field when an id is missing
   * from the layout or its view has a different type, so every field is non-null once bind
   * returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
    target.mTagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
    view = finder.findRequiredView(source, R.id.historyFlowLayout, "field 'mHistoryTagFlowLayout'");
    target.mHistoryTagFlowLayout = finder.castView(view, R.id.historyFlowLayout, "field 'mHistoryTagFlowLayout'");
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'mLlClear'");
    target.mLlClear = finder.castView(view, R.id.ll_clear, "field 'mLlClear'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'mLlHint'");
    target.mLlHint = finder.castView(view, R.id.ll_hint, "field 'mLlHint'");
  }

  /**
   * Clears the references taken in bind; SearchSysActivity reaches this through ButterKnife.unbind
   * in onDestroy, and the fields are null from then on.
   */
  @Override public void unbind(T target) {
    target.et_search = null;
    target.rl_left = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTagFlowLayout = null;
    target.mHistoryTagFlowLayout = null;
    target.mLlClear = null;
    target.mLlHint = null;
  }
}
