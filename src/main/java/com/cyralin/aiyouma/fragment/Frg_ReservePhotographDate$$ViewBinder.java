/*
 * Connects the fragment's annotated view fields to the views of its inflated layout and later
 * disconnects them. bind looks up each of the 22 views by id under the given source, casts it to
 * the field's declared type and stores it on the target; unbind sets the same 22 fields back to
 * null. ButterKnife finds this class by its name when the fragment calls ButterKnife.bind with its
 * root view and calls unbind through ButterKnife.unbind in onDestroyView, so bind must run before
 * any of these fields is read.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

/**
 * The type bound on T lets the binder assign the package-private fields of the fragment, or of any
 * subclass of it, directly.
 */
public class Frg_ReservePhotographDate$$ViewBinder<T extends Frg_ReservePhotographDate> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: findRequiredView fails with an error naming the quoted field when the
   * id is absent from source, so a layout lacking any of these ids stops binding at that step
   * instead of leaving a null field. castView then converts the View to the field's type, and a
   * view of another class fails with the same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
    target.service_progress = finder.castView(view, R.id.service_progress, "field 'service_progress'");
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
    view = finder.findRequiredView(source, R.id.ll_year, "field 'll_year'");
    target.ll_year = finder.castView(view, R.id.ll_year, "field 'll_year'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.time_1, "field 'time_1'");
    target.time_1 = finder.castView(view, R.id.time_1, "field 'time_1'");
    view = finder.findRequiredView(source, R.id.time_2, "field 'time_2'");
    target.time_2 = finder.castView(view, R.id.time_2, "field 'time_2'");
    view = finder.findRequiredView(source, R.id.time_3, "field 'time_3'");
    target.time_3 = finder.castView(view, R.id.time_3, "field 'time_3'");
    view = finder.findRequiredView(source, R.id.time_4, "field 'time_4'");
    target.time_4 = finder.castView(view, R.id.time_4, "field 'time_4'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layout_time'");
    target.layout_time = finder.castView(view, R.id.layout_time, "field 'layout_time'");
    // The field name differs from the id here, so the description string names the field mLlTime,
    // which is what an error message will show.
    view = finder.findRequiredView(source, R.id.ll_time, "field 'mLlTime'");
    target.mLlTime = finder.castView(view, R.id.ll_time, "field 'mLlTime'");
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    target.tv_onlinebooking = finder.castView(view, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    view = finder.findRequiredView(source, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    target.rl_onlinebooking = finder.castView(view, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // The view with id shootingTimeRecyclerView is stored in DrShootingTime, the list that the
    // fragment's ShootingTimeAdapter is attached to.
    view = finder.findRequiredView(source, R.id.shootingTimeRecyclerView, "field 'DrShootingTime'");
    target.DrShootingTime = finder.castView(view, R.id.shootingTimeRecyclerView, "field 'DrShootingTime'");
  }

  /**
   * Clears, one for one, every field set in bind so the fragment holds no views once its view is
   * destroyed; a field added to bind needs a matching line here.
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
    target.ll_year = null;
    target.tv_time = null;
    target.time_1 = null;
    target.time_2 = null;
    target.time_3 = null;
    target.time_4 = null;
    target.layout_time = null;
    target.mLlTime = null;
    target.tv_onlinebooking = null;
    target.rl_onlinebooking = null;
    target.scrollView1 = null;
    target.tv_content = null;
    target.DrShootingTime = null;
  }
}
