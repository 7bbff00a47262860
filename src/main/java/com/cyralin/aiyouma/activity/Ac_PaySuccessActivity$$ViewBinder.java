/*
 * Attaches the six view fields of Ac_PaySuccessActivity to views looked up by id in a given
 * source, and clears those fields again in unbind.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class Ac_PaySuccessActivity$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_PaySuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps: findRequiredView looks up the id in source and fails with
   * the quoted field name if it is missing, then castView converts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_number, "field 'tvPayNumber'");
    target.tvPayNumber = finder.castView(view, R.id.tv_pay_number, "field 'tvPayNumber'");
    view = finder.findRequiredView(source, R.id.iv_look_order, "field 'ivLookOrder'");
    target.ivLookOrder = finder.castView(view, R.id.iv_look_order, "field 'ivLookOrder'");
    view = finder.findRequiredView(source, R.id.iv_back_home, "field 'ivBackHome'");
    target.ivBackHome = finder.castView(view, R.id.iv_back_home, "field 'ivBackHome'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  /**
   * Called from the activity's onDestroy through ButterKnife.unbind; nulling every field stops the
   * activity from holding on to views after it is destroyed.
   */
  @Override public void unbind(T target) {
    target.tvPayNumber = null;
    target.ivLookOrder = null;
    target.ivBackHome = null;
    target.recyclerView = null;
    target.mTvTitle = null;
    target.img = null;
  }
}
