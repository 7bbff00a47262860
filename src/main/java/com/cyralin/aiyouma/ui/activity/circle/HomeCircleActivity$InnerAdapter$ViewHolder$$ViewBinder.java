/*
 * Binds the ten row views of one topic item in the main list to the fields of an
 * InnerAdapter.ViewHolder, and releases them on unbind. The holder's constructor starts this
 * through ButterKnife.bind(this, view), so every field is filled before bindPosition runs.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeCircleActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends HomeCircleActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated item_marriage_circle row. An id that is absent from it makes
   * findRequiredView fail rather than leave the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_laud, "field 'mTvLaud'");
    target.mTvLaud = finder.castView(view, R.id.tv_laud, "field 'mTvLaud'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
    target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
    view = finder.findRequiredView(source, R.id.civ, "field 'mCiv'");
    target.mCiv = finder.castView(view, R.id.civ, "field 'mCiv'");
    // spaceView and mViewLine are plain View fields, so they skip castView.
    view = finder.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.spaceView = view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
  }

  /**
   * Clears the same ten fields, so a discarded holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.mTvType = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mImageView = null;
    target.mTvAuthor = null;
    target.mTvLaud = null;
    target.mTvReply = null;
    target.mCiv = null;
    target.spaceView = null;
    target.mViewLine = null;
  }
}
