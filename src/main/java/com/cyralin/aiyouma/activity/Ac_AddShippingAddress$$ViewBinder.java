/*
 * Wires the four EditText fields and the save TextView of Ac_AddShippingAddress to their views
 * when ButterKnife.bind runs on that activity, and clears them again on unbind.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_AddShippingAddress$$ViewBinder<T extends Ac_AddShippingAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout has no view
    // with this id, so a renamed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'mEtArea'");
    target.mEtArea = (EditText) finder.castView(view, R.id.et_area, "field 'mEtArea'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = (EditText) finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'mTvSave'");
  }

  /**
   * Dropping the references lets the views be freed once the activity has unbound them.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtArea = null;
    target.mEtAddress = null;
    target.mTvSave = null;
  }
}
