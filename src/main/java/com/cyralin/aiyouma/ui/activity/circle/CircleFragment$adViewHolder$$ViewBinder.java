/*
 * Binds the single image view of an ad strip item by id, cast to the field's image-view type, and
 * clears that one reference on unbind.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class CircleFragment$adViewHolder$$ViewBinder<T extends CircleFragment.adViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
  }
}
