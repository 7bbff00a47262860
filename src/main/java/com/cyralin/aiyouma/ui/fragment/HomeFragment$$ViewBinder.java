/*
 * Finds the home screen's eight views by id in a source through a ButterKnife finder and stores
 * each one in a field of the target fragment. unbind clears those same fields. bind must run
 * before the fragment reads any of these fields, and unbind afterwards leaves the fragment holding
 * no references to the views.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * Because T is bounded by the fragment type, this binder also fills a subclass of it. The fields
 * are assigned directly, so they must be visible from this package.
 */
public class HomeFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair finds the view by id, raising an error that
    // names the quoted field if the view is missing, then casts it to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName'");
    target.mTvCityName = finder.castView(view, R.id.tv_city_name, "field 'mTvCityName'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.tap, "field 'tap'");
    target.tap = finder.castView(view, R.id.tap, "field 'tap'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
  }

  /**
   * Nulls the same eight fields that bind sets, and a later bind simply assigns them again.
   */
  @Override
  public void unbind(T target) {
    target.mTvCityName = null;
    target.mBtnSearch = null;
    target.mIvMessage = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mConvenientBanner = null;
    target.tap = null;
    target.mRlEmpty = null;
  }
}
