/*
 * Copies the summary text (tv_summary) and the list (lv_list) into Ac_Invitation when
 * ButterKnife.bind runs. Both are required views and are cast to their field types.
 */
package com.cyralin.aiyouma.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_Invitation$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.task.Ac_Invitation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, R.id.tv_summary, "field 'mTvSummary'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_list, "field 'mLvList'");
  }

  /**
   * Sets both fields back to null so that the activity no longer refers to its old views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvSummary = null;
    target.mLvList = null;
  }
}
