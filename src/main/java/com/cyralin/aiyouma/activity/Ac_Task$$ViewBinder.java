/*
 * Binds the five views Ac_Task uses for ButterKnife. bind looks up the summary text, the list, the
 * bottom bar, its input and its button by id, each as a required view cast to the field's type.
 * unbind sets all five fields back to null so the activity releases them.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_Task$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_Task> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, R.id.tv_summary, "field 'mTvSummary'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  @Override public void unbind(T target) {
    target.mTvSummary = null;
    target.mLvList = null;
    target.mLlBottom = null;
    target.mEtInput = null;
    target.mBtnSubmit = null;
  }
}
