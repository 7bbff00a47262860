/*
 * Binds the five views of the calendar screen into its @Bind fields by id, and clears them again
 * on unbind.
 */
package com.cyralin.aiyouma.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class AuspiciousCalendarActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.AuspiciousCalendarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to its field's type; the quoted field name is used only
   * in the error reported when a view is missing or is the wrong kind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_prev, "field 'mBtnPrev'");
    target.mBtnPrev = finder.castView(view, R.id.btn_prev, "field 'mBtnPrev'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.gv_calendar, "field 'mGvCalendar'");
    target.mGvCalendar = finder.castView(view, R.id.gv_calendar, "field 'mGvCalendar'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'mTvDays'");
    target.mTvDays = finder.castView(view, R.id.tv_days, "field 'mTvDays'");
  }

  /**
   * Nulls every bound field so the activity holds no views after unbinding; bind must run again
   * before the fields are used.
   */
  @Override public void unbind(T target) {
    target.mBtnPrev = null;
    target.mTvMonth = null;
    target.mBtnNext = null;
    target.mGvCalendar = null;
    target.mTvDays = null;
  }
}
