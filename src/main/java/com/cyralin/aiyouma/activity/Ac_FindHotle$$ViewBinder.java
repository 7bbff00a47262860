/*
 * Binds the list view of Ac_FindHotle from the shared wedding-list layout and clears it on unbind.
 * A missing lv_list id fails binding with the quoted field name.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_FindHotle$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_FindHotle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_list, "field 'mLvList'");
  }

  @Override public void unbind(T target) {
    target.mLvList = null;
  }
}
