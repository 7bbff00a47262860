/*
 * Binds the product screen's picture view and four text views into its @Bind fields by id, and
 * nulls them on unbind.
 */
package com.cyralin.aiyouma.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The picture view is cast to the field's type; when the layout holds another kind of view
    // under this id, the error names the quoted field.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    target.mTvPrimaryPrice = finder.castView(view, R.id.tv_primary_price, "field 'mTvPrimaryPrice'");
    view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'mTvShopType'");
    target.mTvShopType = finder.castView(view, R.id.tv_shop_type, "field 'mTvShopType'");
  }

  @Override
  public void unbind(T target) {
    // After unbind all five fields are null, so code that touches them must run between bind and
    // unbind.
    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvPrimaryPrice = null;
    target.mTvShopType = null;
  }
}
