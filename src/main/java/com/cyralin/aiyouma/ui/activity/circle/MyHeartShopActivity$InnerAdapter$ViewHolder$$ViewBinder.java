/*
 * Connects one shop row's views (the avatar, follow icon, recommendation badge and four text
 * fields) to the row holder's fields, and later clears them. bind runs once per holder, from the
 * holder's constructor, against that holder's inflated row view. Each id is fetched as a required
 * view and cast to the field's declared type. A missing id or a view of the wrong class therefore
 * fails at bind time, with the quoted field name in the message.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MyHeartShopActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.circle.MyHeartShopActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed in by the holder, so the lookups search only that row's subtree
   * and not the whole activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_shop_avatar, "field 'mSdvShopAvatar'");
    target.mSdvShopAvatar = finder.castView(view, R.id.sdv_shop_avatar, "field 'mSdvShopAvatar'");
    view = finder.findRequiredView(source, R.id.iv_watch, "field 'mIvWatch'");
    target.mIvWatch = finder.castView(view, R.id.iv_watch, "field 'mIvWatch'");
    // tv_best is cast to ImageView because the holder declares mTvBest as an ImageView; a view of
    // another class at that id would fail the cast.
    view = finder.findRequiredView(source, R.id.tv_best, "field 'mTvBest'");
    target.mTvBest = finder.castView(view, R.id.tv_best, "field 'mTvBest'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_county_baby, "field 'mTvCountyBaby'");
    target.mTvCountyBaby = finder.castView(view, R.id.tv_county_baby, "field 'mTvCountyBaby'");
    view = finder.findRequiredView(source, R.id.tv_shop_location_name, "field 'mTvShopLocationName'");
    target.mTvShopLocationName = finder.castView(view, R.id.tv_shop_location_name, "field 'mTvShopLocationName'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'mTvCollectCount'");
    target.mTvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'mTvCollectCount'");
  }

  @Override
  public void unbind(T target) {
    target.mSdvShopAvatar = null;
    target.mIvWatch = null;
    target.mTvBest = null;
    target.mTvShopName = null;
    target.mTvCountyBaby = null;
    target.mTvShopLocationName = null;
    target.mTvCollectCount = null;
  }
}
