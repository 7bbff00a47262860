/*
 * Binds the four views of a product row holder: image, title, current price and original price.
 * The title id comes from the net.cgsoft.widget library's R class rather than the app's own, so
 * the row layout has to carry that library id. unbind clears the four fields.
 */
package com.cyralin.aiyouma.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

// Generated code from Butter Knife. Do not modify!
public class MarryProductFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends MarryProductFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ViewHolder's constructor calls this with its item view, so every field is set before
   * bindPosition writes a product into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, net.cgsoft.widget.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, net.cgsoft.widget.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTitle = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
  }
}
