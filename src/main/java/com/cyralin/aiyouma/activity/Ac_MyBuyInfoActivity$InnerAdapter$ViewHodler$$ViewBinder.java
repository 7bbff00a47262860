/*
 * Generated ButterKnife binder for one order row holder. It looks up ten required views by id in
 * the row layout, casts each one to its field type and assigns it. unbind clears the same ten
 * fields. Binding throws if any id is missing from the inflated row.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class Ac_MyBuyInfoActivity$InnerAdapter$ViewHodler$$ViewBinder<T extends Ac_MyBuyInfoActivity.InnerAdapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    // The picture view with id iv_good_pic is bound to the field ivGift as a Fresco
    // SimpleDraweeView, so the layout must declare that type.
    view = finder.findRequiredView(source, R.id.iv_good_pic, "field 'ivGift'");
    target.ivGift = (SimpleDraweeView) finder.castView(view, R.id.iv_good_pic, "field 'ivGift'");
    view = finder.findRequiredView(source, R.id.tv_combo_name, "field 'tvComboName'");
    target.tvComboName = (TextView) finder.castView(view, R.id.tv_combo_name, "field 'tvComboName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_gift_number, "field 'tvGiftNumber'");
    target.tvGiftNumber = (TextView) finder.castView(view, R.id.tv_gift_number, "field 'tvGiftNumber'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_repeat_buy, "field 'ivRepeatBuy'");
    target.ivRepeatBuy = (ImageView) finder.castView(view, R.id.iv_repeat_buy, "field 'ivRepeatBuy'");
    view = finder.findRequiredView(source, R.id.iv_look_buy, "field 'ivLookBuy'");
    target.ivLookBuy = (ImageView) finder.castView(view, R.id.iv_look_buy, "field 'ivLookBuy'");
    // The row's root container, bound last.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * Nulls every field set in bind, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvOrderNumber = null;
    target.ivGift = null;
    target.tvComboName = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvGiftNumber = null;
    target.tvMoney = null;
    target.ivRepeatBuy = null;
    target.ivLookBuy = null;
    target.rlItem = null;
  }
}
