/*
 * Binds the views of ReserveExpressDateActivity's layout to its fields and releases them again.
 * bind looks up each of thirteen ids in the source with findRequiredView, which in ButterKnife
 * throws an exception naming the field when the id is absent. castView then casts the found view
 * to the field's declared type, ImageView or RelativeLayout, before it is stored. unbind sets the
 * same thirteen fields back to null. ButterKnife.bind(this) in the activity's onCreate reaches
 * bind, so the layout must already be inflated by setContentView.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * The type bound T lets bind and unbind write the activity's package-private fields directly,
 * which compiles only because both classes share one package.
 */
public class ReserveExpressDateActivity$$ViewBinder<T extends ReserveExpressDateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines finds one view and stores its
        // cast into the matching field, and the quoted text is used only in the exception raised
        // when a view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.year_1, "field 'year_1'");
        target.year_1 = finder.castView(view, R.id.year_1, "field 'year_1'");
        view = finder.findRequiredView(source, R.id.year_2, "field 'year_2'");
        target.year_2 = finder.castView(view, R.id.year_2, "field 'year_2'");
        view = finder.findRequiredView(source, R.id.year_3, "field 'year_3'");
        target.year_3 = finder.castView(view, R.id.year_3, "field 'year_3'");
        view = finder.findRequiredView(source, R.id.year_4, "field 'year_4'");
        target.year_4 = finder.castView(view, R.id.year_4, "field 'year_4'");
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
        view = finder.findRequiredView(source, R.id.month_1, "field 'month_1'");
        target.month_1 = finder.castView(view, R.id.month_1, "field 'month_1'");
        view = finder.findRequiredView(source, R.id.month_2, "field 'month_2'");
        target.month_2 = finder.castView(view, R.id.month_2, "field 'month_2'");
        view = finder.findRequiredView(source, R.id.rl_pick_up_details, "field 'rl_pick_up_details'");
        target.rl_pick_up_details = finder.castView(view, R.id.rl_pick_up_details, "field 'rl_pick_up_details'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field that bind filled drops the activity's references to the views, so
        // any of these fields read afterwards is null.
        target.year_1 = null;
        target.year_2 = null;
        target.year_3 = null;
        target.year_4 = null;
        target.day_1 = null;
        target.day_2 = null;
        target.hour_1 = null;
        target.hour_2 = null;
        target.hour_3 = null;
        target.hour_4 = null;
        target.month_1 = null;
        target.month_2 = null;
        target.rl_pick_up_details = null;
    }
}
