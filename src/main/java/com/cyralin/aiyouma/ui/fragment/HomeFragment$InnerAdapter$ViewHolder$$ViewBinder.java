/*
 * Binds the eight views of the inner adapter's row holder from its source, casting each one to its
 * field's type, and nulls them on unbind. The ids and field names match the GoodActAdapter row
 * binder. A layout carrying these ids, with matching widget types, therefore satisfies either
 * binder.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.HomeFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each find-then-cast pair raises an error naming the quoted field when the id is missing or
    // the view is of another type. Fields bound before that error stay set.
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
   * Sets each of the eight fields back to null, so the holder keeps no views after unbinding.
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
