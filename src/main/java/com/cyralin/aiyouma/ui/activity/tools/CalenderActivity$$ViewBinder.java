/*
 * Copies views from the activity layout into the activity's bound fields and clears them again.
 * bind looks up each of the 15 ids in source through the Finder and casts each view to its field's
 * type. unbind sets the same 15 fields to null, so a field added to one method must also be added
 * to the other.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * Typed on the activity, so it writes straight into the activity's package-visible fields.
 * ButterKnife.bind and ButterKnife.unbind on the activity reach this class through its name plus
 * the $$ViewBinder suffix.
 */
public class CalenderActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.tools.CalenderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: findRequiredView fails with the quoted field text when the view is
   * absent from source, and castView fails the same way when the view is of another type, so the
   * layout must hold all 15 ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before the view is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
    target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    view = finder.findRequiredView(source, R.id.rl_cal_left, "field 'mRlCalLeft'");
    target.mRlCalLeft = finder.castView(view, R.id.rl_cal_left, "field 'mRlCalLeft'");
    view = finder.findRequiredView(source, R.id.rl_cal_right, "field 'mRlCalRight'");
    target.mRlCalRight = finder.castView(view, R.id.rl_cal_right, "field 'mRlCalRight'");
    view = finder.findRequiredView(source, R.id.rl_grid, "field 'mRlGrid'");
    target.mRlGrid = finder.castView(view, R.id.rl_grid, "field 'mRlGrid'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'");
    target.mLlSelect = finder.castView(view, R.id.ll_select, "field 'mLlSelect'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'mIvContent'");
    target.mIvContent = finder.castView(view, R.id.iv_content, "field 'mIvContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.ll_today_aiai, "field 'mLlTodayAiai'");
    target.mLlTodayAiai = finder.castView(view, R.id.ll_today_aiai, "field 'mLlTodayAiai'");
    view = finder.findRequiredView(source, R.id.ll_to_today, "field 'mLlToToday'");
    target.mLlToToday = finder.castView(view, R.id.ll_to_today, "field 'mLlToToday'");
  }

  /**
   * Drops every view reference that bind set, so the activity holds no views after
   * ButterKnife.unbind runs in onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mRlLeft = null;
    target.mTvTitle = null;
    target.mTvToday = null;
    target.mRlCalLeft = null;
    target.mRlCalRight = null;
    target.mRlGrid = null;
    target.mRlRight = null;
    target.mGridView = null;
    target.mIvSelect = null;
    target.mLlSelect = null;
    target.mIvContent = null;
    target.mLlContent = null;
    target.mLlTodayAiai = null;
    target.mLlToToday = null;
  }
}
