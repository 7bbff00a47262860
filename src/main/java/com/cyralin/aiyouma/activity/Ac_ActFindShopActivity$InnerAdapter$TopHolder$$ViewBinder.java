/*
 * Binds the banner holder's only view: bind finds the required sdv_top view in the item view and
 * casts it into mSdvTop, and unbind sets that field back to null.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ActFindShopActivity$InnerAdapter$TopHolder$$ViewBinder<T extends Ac_ActFindShopActivity.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_top, "field 'mSdvTop'");
    target.mSdvTop = finder.castView(view, R.id.sdv_top, "field 'mSdvTop'");
  }

  @Override public void unbind(T target) {
    target.mSdvTop = null;
  }
}
