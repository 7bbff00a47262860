/*
 * Copies the container frame from the inflated layout into LocationHomeFragment's mContainer,
 * failing if the id is absent. unbind clears it again. ButterKnife finds this class by the
 * target's class name.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class LocationHomeFragment$$ViewBinder<T extends LocationHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
  }
}
