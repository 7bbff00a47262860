/*
 * Connects the order-confirmation screen's fields to the views of its inflated layout, and later
 * detaches them. bind walks the layout once, looks up each view by resource id, and stores it in
 * the matching field of the activity, cast to the field's declared type. unbind sets the same
 * fields back to null. bind has to run after the layout is set and before any field is read, and
 * unbind after the activity stops touching its views; the activity arranges this in onCreate and
 * onDestroy.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.cgsoft.widget.R;

/**
 * The type parameter lets the same binder fill a subclass of the activity, because it only writes
 * fields declared on Ac_Order_AffrimActivity. Those fields must stay non-private for these direct
 * assignments to compile.
 */
public class Ac_Order_AffrimActivity$$ViewBinder<T extends Ac_Order_AffrimActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the activity itself. Each lookup is required,
   * so a layout lacking any of these ids stops binding with an error that quotes the field
   * description string, instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The action bar id is taken from the widget library's R class, while every other id comes
    // from the app's own R. The layout must therefore include that library view under its id.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // castView converts the found View to the field's type. A view whose class does not match,
    // such as a plain View where a TextView is declared, fails here with the same field
    // description.
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, com.cyralin.youga.aiyouma.R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv_good_tu, "field 'ivGoodTu'");
    target.ivGoodTu = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv_good_tu, "field 'ivGoodTu'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_select_count, "field 'tvSelectCount'");
    target.tvSelectCount = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_select_count, "field 'tvSelectCount'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_good_info, "field 'tvGoodInfo'");
    target.tvGoodInfo = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_good_info, "field 'tvGoodInfo'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_good_one_price, "field 'tvGoodOnePrice'");
    target.tvGoodOnePrice = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_good_one_price, "field 'tvGoodOnePrice'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv_lose, "field 'ivLose'");
    target.ivLose = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv_lose, "field 'ivLose'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_ems, "field 'tvEms'");
    target.tvEms = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_ems, "field 'tvEms'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_goods_total, "field 'tvGoodsTotal'");
    target.tvGoodsTotal = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_goods_total, "field 'tvGoodsTotal'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv_location, "field 'ivLocation'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_no_location, "field 'tvNoLocation'");
    target.tvNoLocation = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_no_location, "field 'tvNoLocation'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_location, "field 'rlLocation'");
    target.rlLocation = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_location, "field 'rlLocation'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, com.cyralin.youga.aiyouma.R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rootView, "field 'mRootView'");
    target.mRootView = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rootView, "field 'mRootView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_shop_name, "field 'tvShopName'");
    // The activity checks this image's visibility to decide whether the quantity buttons respond,
    // so it must be bound before any click can fire.
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv_vip_first_zero, "field 'mIvVipFirstZero'");
    target.mIvVipFirstZero = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv_vip_first_zero, "field 'mIvVipFirstZero'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_really_price, "field 'mTvReallyPrice'");
    target.mTvReallyPrice = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_really_price, "field 'mTvReallyPrice'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_1, "field 'tv1'");
    // view_line is declared as a plain View, so no cast is needed and the found view is stored
    // directly.
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_select_shop, "field 'mTvSelectShop'");
    target.mTvSelectShop = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_select_shop, "field 'mTvSelectShop'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_shop_select, "field 'mRlShopSelect'");
    target.mRlShopSelect = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_shop_select, "field 'mRlShopSelect'");
  }

  /**
   * Clearing every field drops the activity's references to its view tree. After this call any
   * access to these fields yields null, so callbacks arriving after onDestroy must not touch them.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.tvPhone = null;
    target.llInfo = null;
    target.tvAddress = null;
    target.rlHeader = null;
    target.ivGoodTu = null;
    target.tvGoodName = null;
    target.tvSelectCount = null;
    target.tvGoodInfo = null;
    target.tvGoodOnePrice = null;
    target.ivLose = null;
    target.tvNumber = null;
    target.ivAdd = null;
    target.tvEms = null;
    target.tvGoodsTotal = null;
    target.tvSubmit = null;
    target.ivLocation = null;
    target.tvNoLocation = null;
    target.rlLocation = null;
    target.mLlBottom = null;
    target.mRootView = null;
    target.tvShopName = null;
    target.mIvVipFirstZero = null;
    target.mTvReallyPrice = null;
    target.tvName = null;
    target.tv1 = null;
    target.view_line = null;
    target.mTvSelectShop = null;
    target.mRlShopSelect = null;
  }
}
