/*
 * Binds the ten views of one topic row from the row layout into the holder: circle tag, titles,
 * content, attachment image, author, like and reply counters, avatar and a spacer. unbind nulls
 * them again. Each view is required, so a row layout missing any of these ids fails as soon as the
 * holder is created.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class CircleFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends CircleFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // The imageView id is also used by the circle card and ad layouts; the lookup searches only
    // this row's own view, so there is no clash.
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
    // The spacer field is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.spaceView, "field 'mSpaceView'");
    target.mSpaceView = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing in the same order as bind leaves no view reference on a recycled holder after
    // unbinding.
    target.mTvType = null;
    target.mTvTopTitle = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mImageView = null;
    target.mTvAuthor = null;
    target.mTvLaud = null;
    target.mTvReply = null;
    target.mCiv = null;
    target.mSpaceView = null;
  }
}
