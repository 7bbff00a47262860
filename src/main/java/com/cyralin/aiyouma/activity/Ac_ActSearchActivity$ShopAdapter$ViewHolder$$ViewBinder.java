/*
 * Fills the fourteen view fields of a ShopAdapter.ViewHolder from one inflated shop row, and
 * clears them again. The first six ids are the same ids bound for InnerAdapter rows, so a shop row
 * nests the same activity block. The other eight cover the shop's avatar, follow icon, recommend
 * marker, name, alias, area, follow count, and the container that bindPosition hides when a shop
 * has no activity. bind is reached from the ViewHolder constructor through ButterKnife.bind. Each
 * lookup fails on a missing id, so the item_search_shop layout must contain all fourteen ids.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ActSearchActivity$ShopAdapter$ViewHolder$$ViewBinder<T extends Ac_ActSearchActivity.ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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
    // From here on the ids belong only to shop rows. mTvBest is cast to an ImageView, which
    // matches its declared field type despite the tv_ prefix.
    view = finder.findRequiredView(source, R.id.sdv_shop_avatar, "field 'mSdvShopAvatar'");
    target.mSdvShopAvatar = finder.castView(view, R.id.sdv_shop_avatar, "field 'mSdvShopAvatar'");
    view = finder.findRequiredView(source, R.id.iv_watch, "field 'mIvWatch'");
    target.mIvWatch = finder.castView(view, R.id.iv_watch, "field 'mIvWatch'");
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
    // mLlAct wraps the activity block. bindPosition toggles its visibility, so it must be bound
    // together with the six activity views inside it.
    view = finder.findRequiredView(source, R.id.ll_act, "field 'mLlAct'");
    target.mLlAct = finder.castView(view, R.id.ll_act, "field 'mLlAct'");
  }

  /**
   * Clears all fourteen fields, the same set that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvGoods = null;
    target.mTvLocationName = null;
    target.mTvActTime = null;
    target.mTvPrice = null;
    target.mIvJoin = null;
    target.mSdvShopAvatar = null;
    target.mIvWatch = null;
    target.mTvBest = null;
    target.mTvShopName = null;
    target.mTvCountyBaby = null;
    target.mTvShopLocationName = null;
    target.mTvCollectCount = null;
    target.mLlAct = null;
  }
}
