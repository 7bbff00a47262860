/*
 * Binds the five views of a MatherAdapter row holder, a SimpleDraweeView photo and four texts for
 * title, excerpt, like count and comment count, and nulls them again in unbind. The holder
 * constructor triggers bind, so bindPosition can rely on all five being set.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class BabyHomeFragment$MatherAdapter$ViewHolder$$ViewBinder<T extends BabyHomeFragment.MatherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required and typed; a missing id or a mismatched view class throws with the
   * field name in the message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
    target.mSdvGoodsPhoto = (SimpleDraweeView) finder.castView(view, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_prise_count, "field 'mTvPriseCount'");
    target.mTvPriseCount = (TextView) finder.castView(view, R.id.tv_prise_count, "field 'mTvPriseCount'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = (TextView) finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
  }

  /**
   * Clears exactly the five fields bind set.
   */
  @Override
  public void unbind(T target) {
    target.mSdvGoodsPhoto = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvPriseCount = null;
    target.mTvCommentCount = null;
  }
}
