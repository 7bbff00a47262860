/*
 * Binds a MiddleHolder's title text and its two divider views, and nulls all three on unbind.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import net.cgsoft.widget.R;

public class HomeCircleActivity$MiddleHolder$$ViewBinder<T extends HomeCircleActivity.MiddleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R here is the widget library's R, so title resolves there. Both line ids use the app's fully
    // qualified R, matching the holder's @Bind annotations.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.view_Long_line, "field 'mLongLine'");
    target.mLongLine = view;
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.view_Short_line, "field 'mShortLine'");
    target.mShortLine = view;
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mLongLine = null;
    target.mShortLine = null;
  }
}
