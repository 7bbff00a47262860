/*
 * Connects FinishingDateActivity's twelve digit ImageViews to the layout by id: four for the year,
 * two each for month and day, and four for the hour fields. bind looks each one up in source,
 * casts it and stores it on the target, while unbind sets all twelve back to null. Any id absent
 * from the inflated layout makes findRequiredView throw, with the field named in its message.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class FinishingDateActivity$$ViewBinder<T extends FinishingDateActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast pair is independent of the others, so adding a digit view takes one
        // lookup and one cast here plus one null line in unbind.
        view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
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
    }

    /**
     * Must clear the same twelve fields that bind sets, or a view would stay referenced after
     * unbinding.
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
    }
}
