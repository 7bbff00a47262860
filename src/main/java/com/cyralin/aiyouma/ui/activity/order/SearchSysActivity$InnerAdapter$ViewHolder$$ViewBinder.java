/*
 * Fills the five view fields of one search-result row holder from its item view and clears them on
 * unbind; the ViewHolder constructor's ButterKnife.bind(this, view) call passes the item view here
 * as source.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class SearchSysActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.order.SearchSysActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
   * another type under it, fails as soon as a holder is created rather than when a row is filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_sys_title, "field 'mTvSysTitle'");
    target.mTvSysTitle = finder.castView(view, R.id.tv_sys_title, "field 'mTvSysTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
    target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvSysTitle = null;
    target.mTvGoods = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
  }
}
