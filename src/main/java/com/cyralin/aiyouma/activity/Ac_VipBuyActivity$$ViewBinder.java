/*
 * Binds the activity's action bar, drag-to-load list and swipe-refresh layout: each is looked up
 * by id in the source, which must contain it, and cast to its field's type. unbind sets all three
 * to null.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.cgsoft.widget.R;

public class Ac_VipBuyActivity$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_VipBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.cyralin.youga.aiyouma.R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, com.cyralin.youga.aiyouma.R.id.sw_refresh, "field 'swRefresh'");
  }

  /**
   * Nulling these fields lets the activity's network callbacks see that the screen was torn down,
   * since they test swRefresh for null before touching any view.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.recyclerView = null;
    target.swRefresh = null;
  }
}
