/*
 * Fills the single banner field of a TopHolder from its row and clears it on unbind. A row without
 * the convenientBanner id fails at bind time.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HomeCircleActivity$TopHolder$$ViewBinder<T extends HomeCircleActivity.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
  }

  @Override public void unbind(T target) {
    target.mConvenientBanner = null;
  }
}
