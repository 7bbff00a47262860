/*
 * Generated ButterKnife binder that assigns the order screen's action bar, drag list and refresh
 * layout fields. Each view is looked up as required, so a missing id makes binding throw, and is
 * then cast to the field's type. unbind nulls the same three fields so the activity stops
 * referencing the views.
 */
package com.cyralin.aiyouma.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.youga.recyclerview.DragRecyclerView;

import net.cgsoft.widget.R;

public class Ac_MyBuyInfoActivity$$ViewBinder<T extends Ac_MyBuyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The action bar id comes from the widget library's R, while the other two ids come from the
    // app's R.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBarView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (DragRecyclerView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, com.cyralin.youga.aiyouma.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
