/*
 * Copies the WebView with id webView into SceneDetails.mWebView when ButterKnife.bind runs, and
 * sets the field back to null on unbind. A layout without that id fails at bind time.
 */
package com.cyralin.aiyouma.ui.activity.shootstrategy;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class SceneDetails$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.shootstrategy.SceneDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
