/*
 * Looks up each view that the payment screen needs from a source and assigns it to the matching
 * package-private field of Ac_ActPayfor_Activity. Unbinding clears those fields again. The source
 * is the activity's window when ButterKnife.bind(this) is called. bind runs once from onCreate
 * after setContentView, so the layout must already be inflated, and unbind runs from onDestroy.
 * Both methods must list the same fields, otherwise a view would stay referenced after destruction
 * or never be set.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.cgsoft.widget.R;

/**
 * The type parameter lets the same binder serve subclasses of the activity. ButterKnife finds this
 * class by taking the activity's class name and adding the $$ViewBinder suffix.
 */
public class Ac_ActPayfor_Activity$$ViewBinder<T extends Ac_ActPayfor_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view by ID, throwing an exception that quotes the field
   * description if the layout lacks it. It then casts the view to the field's declared type, which
   * also fails if the ID points at a view of another class. The description strings only feed
   * these error messages, which is why some follow the field name rather than the ID, such as
   * 'mTvPrice' for tv_price.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The action bar ID comes from the widget library's R class, while every other ID here comes
    // from the app's own R.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv_lose, "field 'ivLose'");
    target.ivLose = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv_lose, "field 'ivLose'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_dian, "field 'tvDian'");
    target.tvDian = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_dian, "field 'tvDian'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_dian3, "field 'tvDian3'");
    target.tvDian3 = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_dian3, "field 'tvDian3'");
    // Field names and IDs differ here (lLCoupon for rl_coupon), so renaming a field changes only
    // its description string and assignment, not the ID.
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_coupon, "field 'lLCoupon'");
    target.lLCoupon = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_coupon, "field 'lLCoupon'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_you_hui_message, "field 'lLYouHuiMessage'");
    target.lLYouHuiMessage = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_you_hui_message, "field 'lLYouHuiMessage'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_you_hui, "field 'tvYouhui'");
    target.tvYouhui = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_you_hui, "field 'tvYouhui'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_total_price, "field 'mTvTotalPrice'");
  }

  /**
   * Sets every field bound above back to null so the destroyed activity keeps no references to its
   * views. The activity calls this through ButterKnife.unbind in onDestroy, and after that any
   * access to a bound field throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.rlHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.ivLose = null;
    target.tvNumber = null;
    target.ivAdd = null;
    target.tvSubmit = null;
    target.mTvPrice = null;
    target.iv = null;
    target.tvDian = null;
    target.tvDian3 = null;
    target.lLCoupon = null;
    target.lLYouHuiMessage = null;
    target.tv1 = null;
    target.rootView = null;
    target.tvCoupon = null;
    target.tvYouhui = null;
    target.mTvTotalPrice = null;
  }
}
