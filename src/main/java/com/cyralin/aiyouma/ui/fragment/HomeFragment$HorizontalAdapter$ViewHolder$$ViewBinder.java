/*
 * Binds an image and two price views of a horizontal list holder by id from its source and casts
 * each one to its field's type. unbind nulls those three fields again.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeFragment$HorizontalAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.HomeFragment.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // Both price fields go through the same find-then-cast pair, so a view of the wrong type fails
    // here with its field named.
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
