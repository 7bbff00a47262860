/*
 * Fills the six view fields of one goods card in CardAdapter from its inflated layout, and clears
 * them on unbind. The holder's constructor calls bind with its item view, so every field is set
 * before bindPosition writes the goods image, shop logo, names and prices into them.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MonsterFragment$CardAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.MonsterFragment.CardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both image ids must resolve to Fresco drawee views, since castView converts to the field
    // types; a mismatch fails at bind time rather than later at first use.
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
