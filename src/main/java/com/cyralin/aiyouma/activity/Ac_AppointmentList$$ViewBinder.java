/*
 * Connects the appointment screen's views to the activity's fields, looking each one up by
 * resource id in the source. These are the view pager, the three tab containers, and each tab's
 * label and indicator view. A missing view makes bind fail for that field, and unbind clears all
 * ten fields.
 */
package com.cyralin.aiyouma.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_AppointmentList$$ViewBinder<T extends Ac_AppointmentList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views are looked up in this order, so it decides which missing view is reported first.
    view = finder.findRequiredView(source, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    target.vp_order_fragment = finder.castView(view, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    view = finder.findRequiredView(source, R.id.rl_pay_for_piece, "field 'rl_pay_for_piece'");
    target.rl_pay_for_piece = finder.castView(view, R.id.rl_pay_for_piece, "field 'rl_pay_for_piece'");
    view = finder.findRequiredView(source, R.id.al_waiting_list, "field 'al_waiting_list'");
    target.al_waiting_list = finder.castView(view, R.id.al_waiting_list, "field 'al_waiting_list'");
    view = finder.findRequiredView(source, R.id.al_refund_single, "field 'al_refund_single'");
    target.al_refund_single = finder.castView(view, R.id.al_refund_single, "field 'al_refund_single'");
    view = finder.findRequiredView(source, R.id.tv_pay_for_piece, "field 'tv_pay_for_piece'");
    target.tv_pay_for_piece = finder.castView(view, R.id.tv_pay_for_piece, "field 'tv_pay_for_piece'");
    view = finder.findRequiredView(source, R.id.view_pay_for_piece, "field 'view_pay_for_piece'");
    // The indicator fields are declared as plain View, so the found view is assigned directly
    // without a cast; the same holds for the other two indicators below.
    target.view_pay_for_piece = view;
    view = finder.findRequiredView(source, R.id.tv_waiting_list, "field 'tv_waiting_list'");
    target.tv_waiting_list = finder.castView(view, R.id.tv_waiting_list, "field 'tv_waiting_list'");
    view = finder.findRequiredView(source, R.id.view_waiting_list, "field 'view_waiting_list'");
    target.view_waiting_list = view;
    view = finder.findRequiredView(source, R.id.tv_refund_single, "field 'tv_refund_single'");
    target.tv_refund_single = finder.castView(view, R.id.tv_refund_single, "field 'tv_refund_single'");
    view = finder.findRequiredView(source, R.id.view_refund_single, "field 'view_refund_single'");
    target.view_refund_single = view;
  }

  /**
   * Nulling every field releases the activity's references to the views; the fields must not be
   * used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.vp_order_fragment = null;
    target.rl_pay_for_piece = null;
    target.al_waiting_list = null;
    target.al_refund_single = null;
    target.tv_pay_for_piece = null;
    target.view_pay_for_piece = null;
    target.tv_waiting_list = null;
    target.view_waiting_list = null;
    target.tv_refund_single = null;
    target.view_refund_single = null;
  }
}
