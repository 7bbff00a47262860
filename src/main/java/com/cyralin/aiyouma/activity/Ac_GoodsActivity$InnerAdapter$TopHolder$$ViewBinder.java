/*
 * Fills and clears the summary row holder's view fields, searching source, the row's view, for
 * each ID. castView converts every found view to the type its field declares, so a layout element
 * of an unfitting class fails here rather than later. unbind nulls the same fields in the same
 * order, so a field added to the holder needs a line in both methods. The holder calls bind from
 * its constructor, before bindPosition writes any data into these views.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_GoodsActivity$InnerAdapter$TopHolder$$ViewBinder<T extends Ac_GoodsActivity.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    // The banner field is generic, and at runtime the cast can check only the raw banner class,
    // not its item type.
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods'");
    target.tvGoods = finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    view = finder.findRequiredView(source, R.id.tv_vip_price, "field 'tvVipPrice'");
    target.tvVipPrice = finder.castView(view, R.id.tv_vip_price, "field 'tvVipPrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_gui_ge, "field 'tvGuiGe'");
    target.tvGuiGe = finder.castView(view, R.id.tv_gui_ge, "field 'tvGuiGe'");
    view = finder.findRequiredView(source, R.id.tv_yun_fei, "field 'tvYunFei'");
    target.tvYunFei = finder.castView(view, R.id.tv_yun_fei, "field 'tvYunFei'");
    view = finder.findRequiredView(source, R.id.sdv_shop_avatar, "field 'sdvShopAvatar'");
    target.sdvShopAvatar = finder.castView(view, R.id.sdv_shop_avatar, "field 'sdvShopAvatar'");
    view = finder.findRequiredView(source, R.id.iv_watch, "field 'ivWatch'");
    target.ivWatch = finder.castView(view, R.id.iv_watch, "field 'ivWatch'");
    view = finder.findRequiredView(source, R.id.tv_best, "field 'tvBest'");
    // Despite the tv prefix, tvBest is declared as ImageView, and the cast checks against that
    // type.
    target.tvBest = finder.castView(view, R.id.tv_best, "field 'tvBest'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_county_baby, "field 'tvCountyBaby'");
    target.tvCountyBaby = finder.castView(view, R.id.tv_county_baby, "field 'tvCountyBaby'");
    view = finder.findRequiredView(source, R.id.tv_shop_location_name, "field 'tvShopLocationName'");
    target.tvShopLocationName = finder.castView(view, R.id.tv_shop_location_name, "field 'tvShopLocationName'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tvCollectCount'");
    target.tvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'tvCollectCount'");
    view = finder.findRequiredView(source, R.id.ll_shop_cart, "field 'llShopCart'");
    target.llShopCart = finder.castView(view, R.id.ll_shop_cart, "field 'llShopCart'");
    view = finder.findRequiredView(source, R.id.tv_marketprice, "field 'mTvMarketPrice'");
    // The field name differs from the ID here; the description string names the field, and that is
    // what a missing-view error reports.
    target.mTvMarketPrice = finder.castView(view, R.id.tv_marketprice, "field 'mTvMarketPrice'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv_2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv_3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'mRl1'");
    // The three rl rows are the badge containers that the holder makes visible from flags in the
    // loaded record.
    target.mRl1 = finder.castView(view, R.id.rl_1, "field 'mRl1'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'mRl2'");
    target.mRl2 = finder.castView(view, R.id.rl_2, "field 'mRl2'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'mRl3'");
    target.mRl3 = finder.castView(view, R.id.rl_3, "field 'mRl3'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these lets the holder stop referring to its row's views once it is unbound.
    target.convenientBanner = null;
    target.tvGoods = null;
    target.tvVipPrice = null;
    target.tvPrice = null;
    target.tvGuiGe = null;
    target.tvYunFei = null;
    target.sdvShopAvatar = null;
    target.ivWatch = null;
    target.tvBest = null;
    target.tvShopName = null;
    target.tvCountyBaby = null;
    target.tvShopLocationName = null;
    target.tvCollectCount = null;
    target.llShopCart = null;
    target.mTvMarketPrice = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mRl1 = null;
    target.mRl2 = null;
    target.mRl3 = null;
  }
}
