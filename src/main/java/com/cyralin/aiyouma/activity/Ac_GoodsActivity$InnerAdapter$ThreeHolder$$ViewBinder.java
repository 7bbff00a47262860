/*
 * Binds and clears the single WebView field of the details row holder. source here is the row's
 * own view, so the ID lookup stays inside that one list row.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_GoodsActivity$InnerAdapter$ThreeHolder$$ViewBinder<T extends Ac_GoodsActivity.InnerAdapter.ThreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
