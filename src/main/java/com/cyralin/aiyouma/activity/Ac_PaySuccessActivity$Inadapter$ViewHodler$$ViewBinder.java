/*
 * Fills the ten view fields of one goods row holder from that row's item view, and sets them back
 * to null in unbind. The holder's constructor runs bind once for each inflated row, so each
 * recycled row keeps its own set of references. Every lookup is required, so a row layout that
 * lacks any of these ids fails while the holder is being created, not later when the row is drawn.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class Ac_PaySuccessActivity$Inadapter$ViewHodler$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_PaySuccessActivity.Inadapter.ViewHodler> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_good_push, "field 'ivGoodPush'");
    target.ivGoodPush = finder.castView(view, R.id.iv_good_push, "field 'ivGoodPush'");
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
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the looked-up view is assigned directly with no
    // castView step.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.iv_first_mian, "field 'mIvFirstMian'");
    target.mIvFirstMian = finder.castView(view, R.id.iv_first_mian, "field 'mIvFirstMian'");
  }

  /**
   * Every field bound above is cleared here; a field added to bind needs a matching line in this
   * method.
   */
  @Override public void unbind(T target) {
    target.ivGoodPush = null;
    target.ivGoodPic = null;
    target.tvDes = null;
    target.tvVipPrice = null;
    target.tvReallyPrice = null;
    target.tvYouHuiPrice = null;
    target.ivPanicBuy = null;
    target.rlItem = null;
    target.viewLine = null;
    target.mIvFirstMian = null;
  }
}
