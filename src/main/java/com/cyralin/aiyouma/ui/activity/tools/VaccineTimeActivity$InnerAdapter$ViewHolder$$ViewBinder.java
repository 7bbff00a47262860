/*
 * Fills the two views of one date-group row in InnerAdapter: the nested list and the label showing
 * the date and age. Both are found inside the row's item view.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class VaccineTimeActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.tools.VaccineTimeActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  /**
   * This clears both fields, so bindPosition must not run on a holder after it has been unbound.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTvTime = null;
  }
}
