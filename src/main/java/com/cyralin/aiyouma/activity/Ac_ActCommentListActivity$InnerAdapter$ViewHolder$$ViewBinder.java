/*
 * Binds the ten views of one comment-list row to the fields of an InnerAdapter ViewHolder, and
 * clears them again in unbind. The holder's constructor calls ButterKnife.bind with the inflated
 * row, which reaches bind here with that row as the source. Each id is looked up as a required
 * view and then cast to the field's declared type, so a row layout that lacks any of these ids
 * fails when the holder is created rather than later in bindPosition.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ActCommentListActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_ActCommentListActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All ids come from com.cyralin.youga.aiyouma.R, the same R class as the item layout.
    view = finder.findRequiredView(source, R.id.sdv_comment_avatar, "field 'mSdvCommentAvatar'");
    target.mSdvCommentAvatar = finder.castView(view, R.id.sdv_comment_avatar, "field 'mSdvCommentAvatar'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'mTvCommentName'");
    target.mTvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'mTvCommentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'");
    target.mTvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'mTvCommentTime'");
    // tvHuiFu and tvLookMessage are the row's two tap targets; bindPosition attaches a new click
    // listener to each on every bind.
    view = finder.findRequiredView(source, R.id.tv_hui_fu, "field 'tvHuiFu'");
    target.tvHuiFu = finder.castView(view, R.id.tv_hui_fu, "field 'tvHuiFu'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.tv_return_message, "field 'tvReturnMessage'");
    target.tvReturnMessage = finder.castView(view, R.id.tv_return_message, "field 'tvReturnMessage'");
    view = finder.findRequiredView(source, R.id.tv_look_message, "field 'tvLookMessage'");
    target.tvLookMessage = finder.castView(view, R.id.tv_look_message, "field 'tvLookMessage'");
    view = finder.findRequiredView(source, R.id.rl_return_message, "field 'rlReturnMessage'");
    target.rlReturnMessage = finder.castView(view, R.id.rl_return_message, "field 'rlReturnMessage'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view = finder.findRequiredView(source, R.id.iv_store_shop, "field 'mIvStoreShop'");
    target.mIvStoreShop = finder.castView(view, R.id.iv_store_shop, "field 'mIvStoreShop'");
  }

  @Override
  public void unbind(T target) {
    target.mSdvCommentAvatar = null;
    target.mTvCommentName = null;
    target.mTvCommentTime = null;
    target.tvHuiFu = null;
    target.mTvMessage = null;
    target.tvReturnMessage = null;
    target.tvLookMessage = null;
    target.rlReturnMessage = null;
    target.llMessage = null;
    target.mIvStoreShop = null;
  }
}
