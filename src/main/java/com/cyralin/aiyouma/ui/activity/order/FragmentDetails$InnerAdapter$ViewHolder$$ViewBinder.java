/*
 * Binds and clears the single image field of the photo row holder inside FragmentDetails' list
 * adapter. bind throws when img_show is missing from the row view, and unbind nulls the field
 * again.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class FragmentDetails$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.order.FragmentDetails.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_show, "field 'mImgShow'");
    target.mImgShow = finder.castView(view, R.id.img_show, "field 'mImgShow'");
  }

  @Override
  public void unbind(T target) {
    target.mImgShow = null;
  }
}
