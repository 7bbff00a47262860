/*
 * Fills the nine view fields of one list-row holder from its inflated item view, each by resource
 * id, and nulls all nine on unbind. Every lookup is required, so the item layout must contain
 * every id. The quoted field name only labels the error raised when a view is missing or has the
 * wrong type.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class TodayTopicActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends TodayTopicActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source here is the row's item view, passed by the holder's own ButterKnife.bind(this,
   * view) call in its constructor.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_recommendeds, "field 'mTvRecommendeds'");
    target.mTvRecommendeds = finder.castView(view, R.id.tv_recommendeds, "field 'mTvRecommendeds'");
    view = finder.findRequiredView(source, R.id.iv_storlogo, "field 'mIvStorlogo'");
    target.mIvStorlogo = finder.castView(view, R.id.iv_storlogo, "field 'mIvStorlogo'");
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'mTvShopname'");
    target.mTvShopname = finder.castView(view, R.id.tv_shopname, "field 'mTvShopname'");
    view = finder.findRequiredView(source, R.id.iv_laud, "field 'mIvLaud'");
    target.mIvLaud = finder.castView(view, R.id.iv_laud, "field 'mIvLaud'");
    view = finder.findRequiredView(source, R.id.tv_praisecount, "field 'mTvPraisecount'");
    target.mTvPraisecount = finder.castView(view, R.id.tv_praisecount, "field 'mTvPraisecount'");
    view = finder.findRequiredView(source, R.id.tv_commentcount, "field 'mTvCommentcount'");
    target.mTvCommentcount = finder.castView(view, R.id.tv_commentcount, "field 'mTvCommentcount'");
    // The field is a Fresco drawee view, so the view at this id must be a SimpleDraweeView or the
    // cast step fails.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.ll_single, "field 'mLlSingle'");
    target.mLlSingle = finder.castView(view, R.id.ll_single, "field 'mLlSingle'");
  }

  /**
   * Clears the same fields that bind sets, in the same order; a field added to bind must also be
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvRecommendeds = null;
    target.mIvStorlogo = null;
    target.mTvShopname = null;
    target.mIvLaud = null;
    target.mTvPraisecount = null;
    target.mTvCommentcount = null;
    target.mImage = null;
    target.mLlSingle = null;
  }
}
