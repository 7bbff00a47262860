/*
 * Attaches the four order row views (a photo, price, order number and store name) to an
 * OrderAdapter.ViewHolder. bind finds each required id in the source view and casts it into its
 * field, failing with the quoted field name when a view is missing. unbind sets all four fields
 * back to null.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'");
    target.tv_storename = finder.castView(view, R.id.tv_storename, "field 'tv_storename'");
  }

  @Override public void unbind(T target) {
    target.iv_photo = null;
    target.tv_price = null;
    target.tv_number = null;
    target.tv_storename = null;
  }
}
