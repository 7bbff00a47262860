/*
 * Fills the six views of a card row holder from its source and nulls the same six fields on
 * unbind. Each view is looked up by id and cast to the field's type. A view missing from the
 * source stops bind with an error that names the quoted field.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeFragment$CardAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.HomeFragment.CardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in order, so if one fails, the fields bound before it keep their views and the
    // rest stay unset.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
    target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'mCircleImageView'");
    target.mCircleImageView = finder.castView(view, R.id.circleImageView, "field 'mCircleImageView'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
  }

  /**
   * Clears each field that bind set, so the holder keeps no view references.
   */
  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTvGoods = null;
    target.mCircleImageView = null;
    target.mTvShop = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
  }
}
