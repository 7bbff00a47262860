/*
 * Binds the three views that CouponMessageActivity declares with @Bind. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target, and
 * unbind nulls the same three fields. Each message string names the field for the error
 * ButterKnife raises when a required view is missing.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.youga.recyclerview.DragRecyclerView;

import net.cgsoft.widget.R;

public class CouponMessageActivity$$ViewBinder<T extends CouponMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The action bar id comes from the widget library's R class, while the other two ids come from
    // the app's R class.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.cyralin.youga.aiyouma.R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, com.cyralin.youga.aiyouma.R.id.sw_refresh, "field 'swRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the target holds no reference to the views.
    target.actionBar = null;
    target.recyclerView = null;
    target.swRefresh = null;
  }
}
