/*
 * Copies the views of the list's first row into a TopHolder, and clears them again. That row is
 * the header card: the activity banner, title, price, seat counts, place and time, plus the host
 * shop's summary. The lookups run against the row view given to TopHolder's constructor. Every id
 * is required and castView enforces the declared type, so bind throws on a missing or mistyped
 * view. TopHolder.bindPosition reads these fields when the adapter binds position 0.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class AC_ActDetailsActivity$InnerAdapter$TopHolder$$ViewBinder<T extends AC_ActDetailsActivity.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // mImageView and mSdvShopAvatar are SimpleDraweeView fields, which is what lets
        // bindPosition hand them image addresses directly.
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
        target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        // tv_surplus_number and tv_use_number together show seats left and seats taken, both
        // computed in bindPosition from the response counts.
        view = finder.findRequiredView(source, R.id.tv_surplus_number, "field 'mTvSurplusNumber'");
        target.mTvSurplusNumber = finder.castView(view, R.id.tv_surplus_number, "field 'mTvSurplusNumber'");
        view = finder.findRequiredView(source, R.id.tv_use_number, "field 'mTvUseNumber'");
        target.mTvUseNumber = finder.castView(view, R.id.tv_use_number, "field 'mTvUseNumber'");
        view = finder.findRequiredView(source, R.id.tv_location_name, "field 'mTvLocationName'");
        target.mTvLocationName = finder.castView(view, R.id.tv_location_name, "field 'mTvLocationName'");
        view = finder.findRequiredView(source, R.id.tv_act_start_time, "field 'mTvActStartTime'");
        target.mTvActStartTime = finder.castView(view, R.id.tv_act_start_time, "field 'mTvActStartTime'");
        view = finder.findRequiredView(source, R.id.sdv_shop_avatar, "field 'mSdvShopAvatar'");
        target.mSdvShopAvatar = finder.castView(view, R.id.sdv_shop_avatar, "field 'mSdvShopAvatar'");
        // iv_watch is the follow toggle; bindPosition sets its icon and its click from the shop's
        // follow flag.
        view = finder.findRequiredView(source, R.id.iv_watch, "field 'mIvWatch'");
        target.mIvWatch = finder.castView(view, R.id.iv_watch, "field 'mIvWatch'");
        // The field bound from tv_best is declared an ImageView, so castView requires an ImageView
        // under that id.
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
        // ll_shop_cart is the container whose click opens the shop screen, or shows the shop's
        // state message when its store state is 0.
        view = finder.findRequiredView(source, R.id.ll_shop_cart, "field 'mLlShopCart'");
        target.mLlShopCart = finder.castView(view, R.id.ll_shop_cart, "field 'mLlShopCart'");
        // iv_vip is shown or hidden by bindPosition from the response's iszero value.
        view = finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip'");
        target.mIvVip = finder.castView(view, R.id.iv_vip, "field 'mIvVip'");
    }

    @Override
    public void unbind(T target) {
        // Clears all sixteen fields that bind set.
        target.mImageView = null;
        target.mTvGoods = null;
        target.mTvPrice = null;
        target.mTvSurplusNumber = null;
        target.mTvUseNumber = null;
        target.mTvLocationName = null;
        target.mTvActStartTime = null;
        target.mSdvShopAvatar = null;
        target.mIvWatch = null;
        target.mTvBest = null;
        target.mTvShopName = null;
        target.mTvCountyBaby = null;
        target.mTvShopLocationName = null;
        target.mTvCollectCount = null;
        target.mLlShopCart = null;
        target.mIvVip = null;
    }
}
