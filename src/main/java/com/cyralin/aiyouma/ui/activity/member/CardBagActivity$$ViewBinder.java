/*
 * Binds the card bag screen's three views into the activity and clears them again. bind looks each
 * view up by resource id with findRequiredView, then castView casts it to the type of the field it
 * is assigned to. The quoted field name is the text ButterKnife puts in its error when a view is
 * missing or of the wrong type.
 */
package com.cyralin.aiyouma.ui.activity.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class CardBagActivity$$ViewBinder<T extends CardBagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, so the activity stops holding its views once it is
    // unbound.
    target.mActionBarRoot = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
