/*
 * Fills the four view fields of an article row holder in the activity's article list, and nulls
 * them again on unbind. Each lookup is required, so a row layout lacking one of the ids, or
 * holding a view of another type, fails at bind with the quoted field name.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.view.View;

import com.cyralin.youga.aiyouma.R;

public class BabyDetailsActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.baby.BabyDetailsActivity.InnerAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Here source is the row view handed in by the holder's constructor, so ids such as tv_name
   * resolve inside that one row rather than in the activity layout.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
    target.mSdvGoodsPhoto = finder.castView(view, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_goods_score, "field 'mTvGoodsScore'");
    target.mTvGoodsScore = finder.castView(view, R.id.tv_goods_score, "field 'mTvGoodsScore'");
  }

  @Override public void unbind(T target) {
    target.mSdvGoodsPhoto = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvGoodsScore = null;
  }
}
