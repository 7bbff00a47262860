/*
 * Fills the header holder's two fields, the product time text and its edit icon, by looking up
 * each id in the item view and casting it, and nulls both on unbind; a missing id or wrong view
 * type makes bind fail with the field's name.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class ProductTimeActivity$InnerAdapter$TopHolder$$ViewBinder<T extends ProductTimeActivity.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_time, "field 'mTvProductTime'");
    target.mTvProductTime = (TextView) finder.castView(view, R.id.tv_product_time, "field 'mTvProductTime'");
    view = finder.findRequiredView(source, R.id.iv_edit_time, "field 'mIvEditTime'");
    target.mIvEditTime = (ImageView) finder.castView(view, R.id.iv_edit_time, "field 'mIvEditTime'");
  }

  @Override public void unbind(T target) {
    target.mTvProductTime = null;
    target.mIvEditTime = null;
  }
}
