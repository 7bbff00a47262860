/*
 * Copies the views of one goods-list row into a holder of Inadapter, and unbind nulls the same
 * fields. Every id is required: a missing id or a view of the wrong type stops binding with an
 * error naming the field. The holder's constructor runs this, so the fields are filled before
 * bindPosition uses them.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * T is bounded to the goods row holder, and the binder writes its package-private fields directly.
 */
public class Ac_ActShopDetailsActivity$Inadapter$ViewHodler$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_ActShopDetailsActivity.Inadapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_really_price, "field 'tvReallyPrice'");
    target.tvReallyPrice = finder.castView(view, R.id.tv_really_price, "field 'tvReallyPrice'");
    view = finder.findRequiredView(source, R.id.tv_you_hui_price, "field 'tvYouHuiPrice'");
    target.tvYouHuiPrice = finder.castView(view, R.id.tv_you_hui_price, "field 'tvYouHuiPrice'");
    view = finder.findRequiredView(source, R.id.iv_panic_buy, "field 'ivPanicBuy'");
    target.ivPanicBuy = finder.castView(view, R.id.iv_panic_buy, "field 'ivPanicBuy'");
    view = finder.findRequiredView(source, R.id.iv_good_push, "field 'mIvGoodPush'");
    target.mIvGoodPush = finder.castView(view, R.id.iv_good_push, "field 'mIvGoodPush'");
    view = finder.findRequiredView(source, R.id.tv_vip_price, "field 'mTvVipPrice'");
    target.mTvVipPrice = finder.castView(view, R.id.tv_vip_price, "field 'mTvVipPrice'");
    view = finder.findRequiredView(source, R.id.iv_good_pic, "field 'mIvGoodPic'");
    target.mIvGoodPic = finder.castView(view, R.id.iv_good_pic, "field 'mIvGoodPic'");
    // view_line in this row layout is separate from the activity's view_line. Each lookup searches
    // only the source it is given, here the row view.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // No castView here: the holder declares mViewLine as plain View. So view_line in the goods row
    // layout may be any view type.
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.iv_first_mian, "field 'mIvFirstMain'");
    target.mIvFirstMain = finder.castView(view, R.id.iv_first_mian, "field 'mIvFirstMain'");
  }

  @Override
  public void unbind(T target) {
    target.tvDes = null;
    target.tvReallyPrice = null;
    target.tvYouHuiPrice = null;
    target.ivPanicBuy = null;
    target.mIvGoodPush = null;
    target.mTvVipPrice = null;
    target.mIvGoodPic = null;
    target.mViewLine = null;
    target.mIvFirstMain = null;
  }
}
