/*
 * Binds the eight view fields of Ac_ActSearchActivity to views found by id in the given source,
 * and clears them again. bind must run before the activity touches any of these fields.
 * findRequiredView fails on a missing id and puts the quoted field name in its message. castView
 * converts each found view to the field's declared type. unbind sets every field back to null so
 * the activity no longer holds the views.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ActSearchActivity$$ViewBinder<T extends Ac_ActSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-assign pair handles one id on its own. If an id is missing, the failure stops
   * binding at that pair and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view = finder.findRequiredView(source, R.id.ll_no_store, "field 'mLlNoStore'");
    target.mLlNoStore = finder.castView(view, R.id.ll_no_store, "field 'mLlNoStore'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.shopDragRecyclerView, "field 'mShopDragRecyclerView'");
    target.mShopDragRecyclerView = finder.castView(view, R.id.shopDragRecyclerView, "field 'mShopDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.shopSwipeRefreshLayout, "field 'mShopSwipeRefreshLayout'");
    target.mShopSwipeRefreshLayout = finder.castView(view, R.id.shopSwipeRefreshLayout, "field 'mShopSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
  }

  /**
   * Nulls exactly the eight fields that bind assigns, one for one.
   */
  @Override public void unbind(T target) {
    target.et_search = null;
    target.rl_left = null;
    target.mLlNoStore = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mShopDragRecyclerView = null;
    target.mShopSwipeRefreshLayout = null;
    target.mTabLayout = null;
  }
}
