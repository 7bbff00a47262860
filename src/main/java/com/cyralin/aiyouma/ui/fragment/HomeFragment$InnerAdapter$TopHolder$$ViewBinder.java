/*
 * Binds the top holder of the inner adapter, writing sixteen fields in all. Three are nested
 * RecyclerViews. The rest are two parallel sets of item views, one unsuffixed and one whose ids
 * and fields end in Two, plus one more view. Each is looked up by id in the source and cast to its
 * field's type. unbind nulls the same sixteen fields. Every id listed here must exist in the
 * source, or bind stops at the first one that is missing.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeFragment$InnerAdapter$TopHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.HomeFragment.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three list views are bound first. Only references are stored here; no adapter or layout
    // manager is set on them.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.shopRecyclerView, "field 'mShopRecyclerView'");
    target.mShopRecyclerView = finder.castView(view, R.id.shopRecyclerView, "field 'mShopRecyclerView'");
    view = finder.findRequiredView(source, R.id.goodRecyclerView, "field 'mGoodRecyclerView'");
    target.mGoodRecyclerView = finder.castView(view, R.id.goodRecyclerView, "field 'mGoodRecyclerView'");
    // The first set of item fields uses the same ids that the inner adapter's regular row holder
    // binds, found here inside the top holder's source instead.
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
    // The second set mirrors the first with separate _two ids. Each slot needs its own ids because
    // a lookup by id yields a single view.
    view = finder.findRequiredView(source, R.id.imageView_two, "field 'mImageViewTwo'");
    target.mImageViewTwo = finder.castView(view, R.id.imageView_two, "field 'mImageViewTwo'");
    view = finder.findRequiredView(source, R.id.tv_goods_two, "field 'mTvGoodsTwo'");
    target.mTvGoodsTwo = finder.castView(view, R.id.tv_goods_two, "field 'mTvGoodsTwo'");
    view = finder.findRequiredView(source, R.id.tv_location_name_two, "field 'mTvLocationNameTwo'");
    target.mTvLocationNameTwo = finder.castView(view, R.id.tv_location_name_two, "field 'mTvLocationNameTwo'");
    view = finder.findRequiredView(source, R.id.tv_act_time_two, "field 'mTvActTimeTwo'");
    target.mTvActTimeTwo = finder.castView(view, R.id.tv_act_time_two, "field 'mTvActTimeTwo'");
    view = finder.findRequiredView(source, R.id.tv_price_two, "field 'mTvPriceTwo'");
    target.mTvPriceTwo = finder.castView(view, R.id.tv_price_two, "field 'mTvPriceTwo'");
    view = finder.findRequiredView(source, R.id.iv_join_two, "field 'mIvJoinTwo'");
    target.mIvJoinTwo = finder.castView(view, R.id.iv_join_two, "field 'mIvJoinTwo'");
    // Bound last, so if any earlier id is missing, bind stops before this field is set.
    view = finder.findRequiredView(source, R.id.tv_more_act, "field 'mTvMoreAct'");
    target.mTvMoreAct = finder.castView(view, R.id.tv_more_act, "field 'mTvMoreAct'");
  }

  /**
   * Clears all sixteen fields, including the three list views, so the holder drops its references
   * to the nested lists.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mShopRecyclerView = null;
    target.mGoodRecyclerView = null;
    target.mImageView = null;
    target.mTvGoods = null;
    target.mTvLocationName = null;
    target.mTvActTime = null;
    target.mTvPrice = null;
    target.mIvJoin = null;
    target.mImageViewTwo = null;
    target.mTvGoodsTwo = null;
    target.mTvLocationNameTwo = null;
    target.mTvActTimeTwo = null;
    target.mTvPriceTwo = null;
    target.mIvJoinTwo = null;
    target.mTvMoreAct = null;
  }
}
