/*
 * Fills a list row holder's fields from the row's view, and empties them again. Nine fields are
 * looked up and cast to their declared types. The spacer and the divider line are kept as plain
 * views with no cast. unbind nulls all eleven fields so the holder drops its view references.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MineTopicActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.circle.MineTopicActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    // No cast is needed here because the spacer's field is typed as a plain View.
    view = finder.findRequiredView(source, R.id.spaceView, "field 'mSpaceView'");
    target.mSpaceView = view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.civ, "field 'mCiv'");
    target.mCiv = finder.castView(view, R.id.civ, "field 'mCiv'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_laud, "field 'mTvLaud'");
    target.mTvLaud = finder.castView(view, R.id.tv_laud, "field 'mTvLaud'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
    target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
    // The divider is stored uncast for the same reason: its field is a plain View.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
  }

  /**
   * Clears exactly the fields bind set, so anything added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mSpaceView = null;
    target.mTvType = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mImageView = null;
    target.mCiv = null;
    target.mTvAuthor = null;
    target.mTvLaud = null;
    target.mTvReply = null;
    target.mViewLine = null;
  }
}
