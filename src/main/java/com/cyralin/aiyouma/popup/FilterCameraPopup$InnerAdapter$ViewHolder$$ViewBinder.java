/*
 * Binds the mCheckBox field of a FilterCameraPopup row holder to the view with id checkBox,
 * failing if that view is absent, and unbind sets the field back to null so the holder drops the
 * view.
 */
package com.cyralin.aiyouma.popup;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class FilterCameraPopup$InnerAdapter$ViewHolder$$ViewBinder<T extends FilterCameraPopup.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkBox, "field 'mCheckBox'");
  }

  @Override public void unbind(T target) {
    target.mCheckBox = null;
  }
}
