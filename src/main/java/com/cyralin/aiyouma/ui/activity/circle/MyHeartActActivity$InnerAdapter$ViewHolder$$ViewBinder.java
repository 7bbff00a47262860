/*
 * Attaches the seven views of one list row to an InnerAdapter.ViewHolder. Each required view is
 * found by id in source, cast to its field type and assigned to the holder. The quoted field name
 * goes into ButterKnife's error if a view is missing from the row layout.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class MyHeartActActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.circle.MyHeartActActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  /**
   * Clears all seven references, so the holder must be bound again before bindPosition uses its
   * views.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvGoods = null;
    target.mTvLocationName = null;
    target.mTvActTime = null;
    target.mTvPrice = null;
    target.mIvJoin = null;
    target.mIvGoodAct = null;
  }
}
