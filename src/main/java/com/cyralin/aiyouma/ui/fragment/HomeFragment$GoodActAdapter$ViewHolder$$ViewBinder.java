/*
 * Binds the eight views of a GoodActAdapter row holder and sets those fields back to null on
 * unbind. Each id is found in the source through the finder, cast to its field's type and written
 * to the holder. These ids are the same ones bound by the inner adapter's row holder. Every lookup
 * is scoped to the source passed in, so the shared ids do not clash between holders.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeFragment$GoodActAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.HomeFragment.GoodActAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each id only labels the field in the error raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
    target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
    view = finder.findRequiredView(source, R.id.tv_location_name, "field 'mTvLocationName'");
    target.mTvLocationName = finder.castView(view, R.id.tv_location_name, "field 'mTvLocationName'");
    view = finder.findRequiredView(source, R.id.tv_act_time, "field 'mTvActTime'");
    target.mTvActTime = finder.castView(view, R.id.tv_act_time, "field 'mTvActTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.iv_join, "field 'mIvJoin'");
    target.mIvJoin = finder.castView(view, R.id.iv_join, "field 'mIvJoin'");
    view = finder.findRequiredView(source, R.id.iv_good_act, "field 'mIvGoodAct'");
    target.mIvGoodAct = finder.castView(view, R.id.iv_good_act, "field 'mIvGoodAct'");
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
    target.ivCoupon = finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
  }

  /**
   * Unbind touches only the holder's fields and never the source, so it needs nothing but the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTvGoods = null;
    target.mTvLocationName = null;
    target.mTvActTime = null;
    target.mTvPrice = null;
    target.mIvJoin = null;
    target.mIvGoodAct = null;
    target.ivCoupon = null;
  }
}
