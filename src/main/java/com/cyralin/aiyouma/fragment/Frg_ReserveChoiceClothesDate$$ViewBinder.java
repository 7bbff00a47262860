/*
 * Copies the views that Frg_ReserveChoiceClothesDate needs out of an inflated layout into its
 * fields, and clears them again. bind looks up each of the fifteen ids in the source, casts the
 * found view to the type of the matching field and assigns it. unbind sets the same fifteen fields
 * back to null, so the target keeps no reference to these views once it is unbound.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Frg_ReserveChoiceClothesDate$$ViewBinder<T extends Frg_ReserveChoiceClothesDate> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is not present in source, the Finder fails with an error
   * that quotes the description string, such as field 'year_1'. The layout and this list must
   * therefore stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
    // castView checks the found view against the field's declared type, ImageView here. If a
    // field's type in the fragment changes without the matching view in the layout changing, bind
    // fails at this point.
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
    view = finder.findRequiredView(source, R.id.ll_year, "field 'll_year'");
    target.ll_year = finder.castView(view, R.id.ll_year, "field 'll_year'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
    view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
    target.service_progress = finder.castView(view, R.id.service_progress, "field 'service_progress'");
  }

  /**
   * Only the fields are cleared and the views themselves are not otherwise released, so the
   * fragment must not use these fields after this runs.
   */
  @Override public void unbind(T target) {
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
    target.ll_year = null;
    target.ll_time = null;
    target.service_progress = null;
  }
}
