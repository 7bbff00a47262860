/*
 * Binds the two footer states of CommonAdapter, a loading frame and a failure frame, into a
 * FooterViewHolder. bind looks up each required id in the source view and casts it to its field.
 * unbind clears both fields so the holder no longer references the views.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class CommonAdapter$FooterViewHolder$$ViewBinder<T extends CommonAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.footView_loading, "field 'footViewLoading'");
    target.footViewLoading = finder.castView(view, R.id.footView_loading, "field 'footViewLoading'");
    view = finder.findRequiredView(source, R.id.footView_fault, "field 'footViewFault'");
    target.footViewFault = finder.castView(view, R.id.footView_fault, "field 'footViewFault'");
  }

  @Override public void unbind(T target) {
    target.footViewLoading = null;
    target.footViewFault = null;
  }
}
