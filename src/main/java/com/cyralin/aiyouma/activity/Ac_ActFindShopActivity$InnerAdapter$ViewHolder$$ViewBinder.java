/*
 * Fills the seven views of a shop row holder from its item view and clears them again. Each id is
 * looked up as a required view, so a row layout lacking any of them makes bind fail. The view is
 * then cast to the field's declared type, and the description string names the field in the
 * failure message. unbind sets the same seven fields to null.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ActFindShopActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_ActFindShopActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_shop_avatar, "field 'mSdvShopAvatar'");
    target.mSdvShopAvatar = finder.castView(view, R.id.sdv_shop_avatar, "field 'mSdvShopAvatar'");
    view = finder.findRequiredView(source, R.id.iv_watch, "field 'mIvWatch'");
    target.mIvWatch = finder.castView(view, R.id.iv_watch, "field 'mIvWatch'");
    // mTvBest is declared as an ImageView in the holder, so the cast targets ImageView despite the
    // text-like id.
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

  @Override public void unbind(T target) {
    target.mSdvShopAvatar = null;
    target.mIvWatch = null;
    target.mTvBest = null;
    target.mTvShopName = null;
    target.mTvCountyBaby = null;
    target.mTvShopLocationName = null;
    target.mTvCollectCount = null;
  }
}
