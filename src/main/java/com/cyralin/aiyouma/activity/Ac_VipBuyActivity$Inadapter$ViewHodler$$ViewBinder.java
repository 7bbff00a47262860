/*
 * Wires the views of one goods row into a ViewHodler. Each view is looked up by id in the row
 * layout, which must contain it, and cast to its field's type. The holder's constructor runs this
 * through ButterKnife.bind, and its bindPosition then fills in the name, prices, picture and
 * divider. unbind clears all eight references.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_VipBuyActivity$Inadapter$ViewHodler$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_VipBuyActivity.Inadapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_good_pic, "field 'ivGoodPic'");
    target.ivGoodPic = finder.castView(view, R.id.iv_good_pic, "field 'ivGoodPic'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_vip_price, "field 'tvVipPrice'");
    target.tvVipPrice = finder.castView(view, R.id.tv_vip_price, "field 'tvVipPrice'");
    view = finder.findRequiredView(source, R.id.tv_really_price, "field 'tvReallyPrice'");
    target.tvReallyPrice = finder.castView(view, R.id.tv_really_price, "field 'tvReallyPrice'");
    view = finder.findRequiredView(source, R.id.tv_you_hui_price, "field 'tvYouHuiPrice'");
    target.tvYouHuiPrice = finder.castView(view, R.id.tv_you_hui_price, "field 'tvYouHuiPrice'");
    view = finder.findRequiredView(source, R.id.iv_panic_buy, "field 'ivPanicBuy'");
    target.ivPanicBuy = finder.castView(view, R.id.iv_panic_buy, "field 'ivPanicBuy'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    // No cast is needed because the divider field is a plain View, so the found view is stored as
    // is. bindPosition hides it on the last row.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override
  public void unbind(T target) {
    target.ivGoodPic = null;
    target.tvDes = null;
    target.tvVipPrice = null;
    target.tvReallyPrice = null;
    target.tvYouHuiPrice = null;
    target.ivPanicBuy = null;
    target.rlItem = null;
    target.viewLine = null;
  }
}
