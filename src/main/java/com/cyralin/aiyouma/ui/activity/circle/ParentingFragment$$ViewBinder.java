/*
 * Attaches the fragment's horizontal menu list and content pager to their views, and nulls both on
 * unbind. Each id is a required view, so a layout missing either one fails at bind time with the
 * quoted field name.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class ParentingFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.circle.ParentingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_menu, "field 'rv_menu'");
    target.rv_menu = finder.castView(view, R.id.rv_menu, "field 'rv_menu'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'content_view'");
    target.content_view = finder.castView(view, R.id.content_view, "field 'content_view'");
  }

  @Override
  public void unbind(T target) {
    target.rv_menu = null;
    target.content_view = null;
  }
}
