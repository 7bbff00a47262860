/*
 * Copies views from a layout source into the view fields of a Frg_ReserveExpressDate and clears
 * them again. bind looks up each id through the Finder, which requires the view to exist, then
 * casts it to the field's type. unbind sets the same nineteen fields to null, so the fragment's
 * own null checks on these fields can tell whether its views are still attached.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * The type parameter lets the binder serve Frg_ReserveExpressDate or a subclass; fields are
 * assigned directly, so they must stay non-private and visible from this package.
 */
public class Frg_ReserveExpressDate$$ViewBinder<T extends Frg_ReserveExpressDate> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object passed to ButterKnife.bind, here the inflated root view; each quoted
   * string names the field in the error raised when an id is missing from the layout or the view's
   * type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups do not depend on one another; the single local view holds each found view only
    // until it is cast and stored.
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
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // From here the field names differ from their ids, for example tv_yun_address goes into
    // mTvYunAddress, so the description string follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.tv_yun_address, "field 'mTvYunAddress'");
    target.mTvYunAddress = finder.castView(view, R.id.tv_yun_address, "field 'mTvYunAddress'");
    view = finder.findRequiredView(source, R.id.rl_copy, "field 'mRlCopy'");
    target.mRlCopy = finder.castView(view, R.id.rl_copy, "field 'mRlCopy'");
    view = finder.findRequiredView(source, R.id.ll_pan_more, "field 'mLlPanMore'");
    target.mLlPanMore = finder.castView(view, R.id.ll_pan_more, "field 'mLlPanMore'");
    view = finder.findRequiredView(source, R.id.ll_pan, "field 'mLlPan'");
    target.mLlPan = finder.castView(view, R.id.ll_pan, "field 'mLlPan'");
  }

  /**
   * Nulling every bound field drops the references to the destroyed view tree; afterwards the
   * fragment's response callback sees service_progress as null and returns early.
   */
  @Override public void unbind(T target) {
    target.service_progress = null;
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
    target.tv_content = null;
    target.mTvYunAddress = null;
    target.mRlCopy = null;
    target.mLlPanMore = null;
    target.mLlPan = null;
  }
}
