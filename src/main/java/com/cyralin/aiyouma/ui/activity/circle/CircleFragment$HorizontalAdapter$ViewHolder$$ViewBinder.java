/*
 * Looks up the image, title and description views of one horizontal circle card by id, casts each
 * to its field's declared type, and nulls all three on unbind.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class CircleFragment$HorizontalAdapter$ViewHolder$$ViewBinder<T extends CircleFragment.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the holder's references to the card's views once it is unbound.
    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvDescribe = null;
  }
}
