/*
 * Fills the image and title fields of a FragmentSight list row from its inflated item view; bind
 * runs when the ViewHolder constructor calls ButterKnife.bind.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class FragmentSight$InnerAdapter$ViewHolder$$ViewBinder<T extends FragmentSight.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing, so the row
   * layout must contain both imageView and tv_goods.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
    target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvGoods = null;
  }
}
