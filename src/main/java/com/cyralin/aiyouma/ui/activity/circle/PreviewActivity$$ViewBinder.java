/*
 * Connects the four view fields of a PreviewActivity to views in the given source, found by
 * resource id, and later clears them. bind fills mViewPager, mBack, mToolbar and mHeader. unbind
 * sets the same fields back to null, so it belongs after bind, once the views are no longer used.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class PreviewActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.circle.PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the quoted field when the id is absent rather than
    // returning null; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references means any later use of these fields sees null.
    target.mViewPager = null;
    target.mBack = null;
    target.mToolbar = null;
    target.mHeader = null;
  }
}
