/*
 * Binds the five view fields of a MessagesPop message row holder (sdvCommentAvatar, tvCommentName,
 * tvTime, ll and tvMessage) to their views by id, failing on the first id whose view is absent.
 * unbind sets all five back to null, so after it the holder no longer refers to the row's views
 * and must be bound again before use.
 */
package com.cyralin.aiyouma.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MessagesPop$InnerAdapter$ViewHodler$$ViewBinder<T extends MessagesPop.InnerAdapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_comment_avatar, "field 'sdvCommentAvatar'");
    target.sdvCommentAvatar = finder.castView(view, R.id.sdv_comment_avatar, "field 'sdvCommentAvatar'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
  }

  @Override public void unbind(T target) {
    target.sdvCommentAvatar = null;
    target.tvCommentName = null;
    target.tvTime = null;
    target.ll = null;
    target.tvMessage = null;
  }
}
