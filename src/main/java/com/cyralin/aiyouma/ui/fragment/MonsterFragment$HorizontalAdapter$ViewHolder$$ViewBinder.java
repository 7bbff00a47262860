/*
 * Binds the image, price and original-price views of one item in the header's horizontal product
 * strip, and nulls those three fields on unbind. The price ids match the ones the card binder
 * uses, but here they are resolved inside a different item layout.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MonsterFragment$HorizontalAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.MonsterFragment.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups search only source, the item's own view.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
  }
}
