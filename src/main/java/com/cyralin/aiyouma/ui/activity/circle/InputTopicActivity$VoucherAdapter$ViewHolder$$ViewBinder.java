/*
 * Binds the four views of one image grid cell (picture, delete icon, checkbox frame and checkbox)
 * into a VoucherAdapter ViewHolder and clears them on unbind. Every lookup is required, so the
 * item layout must contain each id. The holder's constructor triggers this through
 * ButterKnife.bind(this, view) before bindPosition touches any field.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class InputTopicActivity$VoucherAdapter$ViewHolder$$ViewBinder<T extends InputTopicActivity.VoucherAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.delete_image, "field 'mDeleteImage'");
    target.mDeleteImage = finder.castView(view, R.id.delete_image, "field 'mDeleteImage'");
    view = finder.findRequiredView(source, R.id.fl_box, "field 'mFlBox'");
    target.mFlBox = finder.castView(view, R.id.fl_box, "field 'mFlBox'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mDeleteImage = null;
    target.mFlBox = null;
    target.mCheckBox = null;
  }
}
