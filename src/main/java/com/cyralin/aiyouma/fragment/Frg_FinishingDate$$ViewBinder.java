/*
 * Copies fourteen views from an inflated layout into the fields of the finishing-date fragment,
 * and clears them on unbind. Twelve are digit image slots: four for year, two for month, two for
 * day and four for hour. The other two are a status text and a web view. Each one is looked up by
 * id and cast to its field's type.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Frg_FinishingDate$$ViewBinder<T extends com.cyralin.aiyouma.fragment.Frg_FinishingDate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception naming the quoted field if its id is missing, so all
    // fourteen ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
    target.year_1 = finder.<ImageView>castView(view, R.id.year_1, "field 'year_1'");
    view = finder.findRequiredView(source, R.id.year_2, "field 'year_2'");
    target.year_2 = finder.<ImageView>castView(view, R.id.year_2, "field 'year_2'");
    view = finder.findRequiredView(source, R.id.year_3, "field 'year_3'");
    target.year_3 = finder.<ImageView>castView(view, R.id.year_3, "field 'year_3'");
    view = finder.findRequiredView(source, R.id.year_4, "field 'year_4'");
    target.year_4 = finder.<ImageView>castView(view, R.id.year_4, "field 'year_4'");
    view = finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
    target.month_1 = finder.<ImageView>castView(view, R.id.month_1, "field 'month_1'");
    view = finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
    target.month_2 = finder.<ImageView>castView(view, R.id.month_2, "field 'month_2'");
    view = finder.findRequiredView(source, R.id.day_1, "field 'day_1'");
    target.day_1 = finder.<ImageView>castView(view, R.id.day_1, "field 'day_1'");
    view = finder.findRequiredView(source, R.id.day_2, "field 'day_2'");
    target.day_2 = finder.<ImageView>castView(view, R.id.day_2, "field 'day_2'");
    view = finder.findRequiredView(source, R.id.hour_1, "field 'hour_1'");
    target.hour_1 = finder.<ImageView>castView(view, R.id.hour_1, "field 'hour_1'");
    view = finder.findRequiredView(source, R.id.hour_2, "field 'hour_2'");
    target.hour_2 = finder.<ImageView>castView(view, R.id.hour_2, "field 'hour_2'");
    view = finder.findRequiredView(source, R.id.hour_3, "field 'hour_3'");
    target.hour_3 = finder.<ImageView>castView(view, R.id.hour_3, "field 'hour_3'");
    view = finder.findRequiredView(source, R.id.hour_4, "field 'hour_4'");
    target.hour_4 = finder.<ImageView>castView(view, R.id.hour_4, "field 'hour_4'");
    view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
    target.service_progress = finder.<TextView>castView(view, R.id.service_progress, "field 'service_progress'");
    // tv_content is bound as a WebView, and castView rejects any other view type under that id, so
    // the field type and the layout element must stay in step.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.<WebView>castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    // Resets all fourteen fields to null so the target drops its view references once unbound; any
    // field added to bind needs a matching line here.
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
    target.service_progress = null;
    target.tv_content = null;
  }
}
