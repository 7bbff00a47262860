/*
 * Connects Ac_Design's five view fields: bind() finds each id in source and casts it into the
 * matching field of target, failing with an error naming the field when a view is missing or of
 * the wrong type. unbind() sets the same five fields back to null.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_Design$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.mall.Ac_Design> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.lv_service, "field 'mLvService'");
    target.mLvService = finder.castView(view, R.id.lv_service, "field 'mLvService'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtRemark = null;
    target.mLvService = null;
    target.mBtnSubmit = null;
  }
}
