/*
 * Looks up the web view and toolbar in the given source by resource id and stores them into the
 * activity's matching fields; bind fails if either view is missing, and unbind clears both fields
 * so the activity no longer holds the views.
 */
package com.cyralin.aiyouma.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_AdvconDetails$$ViewBinder<T extends Ac_AdvconDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_advcon, "field 'web_advcon'");
    target.web_advcon = finder.castView(view, R.id.web_advcon, "field 'web_advcon'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.web_advcon = null;
    target.mToolbar = null;
  }
}
