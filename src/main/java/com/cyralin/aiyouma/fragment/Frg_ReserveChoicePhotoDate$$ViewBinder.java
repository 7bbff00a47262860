/*
 * Copies the sixteen views that Frg_ReserveChoicePhotoDate uses out of an inflated layout into its
 * fields, and clears them on unbind. bind finds each id in source, casts the view to the field's
 * type (TextView, ImageView, RelativeLayout or WebView) and assigns it. unbind nulls the same
 * sixteen fields, so no view reference outlives the unbind.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Frg_ReserveChoicePhotoDate$$ViewBinder<T extends Frg_ReserveChoicePhotoDate> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes the Finder fail with an error quoting the
   * description string. Every id below must therefore exist in the layout that the fragment binds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
    target.service_progress = finder.castView(view, R.id.service_progress, "field 'service_progress'");
    view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
    // castView checks each view against the field's declared type, so the layout's view kind and
    // the fragment's field type must match or bind fails here.
    target.year_1 = finder.castView(view, R.id.year_1, "field 'year_1'");
    view = finder.findRequiredView(source, R.id.year_2, "field 'year_2'");
    target.year_2 = finder.castView(view, R.id.year_2, "field 'year_2'");
    view = finder.findRequiredView(source, R.id.year_3, "field 'year_3'");
    target.year_3 = finder.castView(view, R.id.year_3, "field 'year_3'");
    view = finder.findRequiredView(source, R.id.year_4, "field 'year_4'");
    target.year_4 = finder.castView(view, R.id.year_4, "field 'year_4'");
    view = finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
    target.month_1 = finder.castView(view, R.id.month_1, "field 'month_1'");
    view = finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
    target.month_2 = finder.castView(view, R.id.month_2, "field 'month_2'");
    view = finder.findRequiredView(source, R.id.day_1, "field 'day_1'");
    target.day_1 = finder.castView(view, R.id.day_1, "field 'day_1'");
    view = finder.findRequiredView(source, R.id.day_2, "field 'day_2'");
    target.day_2 = finder.castView(view, R.id.day_2, "field 'day_2'");
    view = finder.findRequiredView(source, R.id.hour_1, "field 'hour_1'");
    target.hour_1 = finder.castView(view, R.id.hour_1, "field 'hour_1'");
    view = finder.findRequiredView(source, R.id.hour_2, "field 'hour_2'");
    target.hour_2 = finder.castView(view, R.id.hour_2, "field 'hour_2'");
    view = finder.findRequiredView(source, R.id.hour_3, "field 'hour_3'");
    target.hour_3 = finder.castView(view, R.id.hour_3, "field 'hour_3'");
    view = finder.findRequiredView(source, R.id.hour_4, "field 'hour_4'");
    target.hour_4 = finder.castView(view, R.id.hour_4, "field 'hour_4'");
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    target.tv_onlinebooking = finder.castView(view, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    view = finder.findRequiredView(source, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    target.rl_onlinebooking = finder.castView(view, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    // tv_content is cast to the field's type, WebView, so the view with this id must be a WebView.
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Only the fields are cleared here; the fragment must not use them after this runs.
   */
  @Override public void unbind(T target) {
    target.service_progress = null;
    target.year_1 = null;
    target.year_2 = null;
    target.year_3 = null;
    target.year_4 = null;
    target.month_1 = null;
    target.month_2 = null;
    target.day_1 = null;
    target.day_2 = null;
    target.hour_1 = null;
    target.hour_2 = null;
    target.hour_3 = null;
    target.hour_4 = null;
    target.tv_onlinebooking = null;
    target.rl_onlinebooking = null;
    target.tv_content = null;
  }
}
