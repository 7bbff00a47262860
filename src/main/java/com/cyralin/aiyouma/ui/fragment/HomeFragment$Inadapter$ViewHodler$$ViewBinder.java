/*
 * Binds nine views of the Inadapter ViewHodler from the source by id, writing each into a holder
 * field, and clears all nine on unbind. Eight of the lookups cast the found view to the field's
 * type. The ninth, mViewLine, is stored as a plain View.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeFragment$Inadapter$ViewHodler$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.HomeFragment.Inadapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each cast fails with the quoted field name if the layout gives that id a different widget
    // type. Fields bound before the failure stay set.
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
    // No cast here: the found view is assigned as it is, so any widget type under this id
    // satisfies bind.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.iv_first_mian, "field 'mIvFirstMain'");
    target.mIvFirstMain = finder.castView(view, R.id.iv_first_mian, "field 'mIvFirstMain'");
  }

  /**
   * Nulls every field that bind set, including the uncast mViewLine.
   */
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
