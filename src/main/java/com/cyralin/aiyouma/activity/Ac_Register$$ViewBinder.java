/*
 * Binds and releases the ten views of the registration screen for ButterKnife. bind looks up each
 * required view by its resource id in the source and casts it into the matching field of the
 * target. unbind sets those same fields back to null. The two methods must list the same fields,
 * so a newly bound view needs a line in each.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_Register$$ViewBinder<T extends Ac_Register> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, so every id used here must exist
   * in the layout the target has inflated before bind runs. The quoted string names the field in
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'bt_complete'");
    target.bt_complete = finder.castView(view, R.id.bt_complete, "field 'bt_complete'");
    view = finder.findRequiredView(source, R.id.bt_verification, "field 'bt_verification'");
    target.bt_verification = finder.castView(view, R.id.bt_verification, "field 'bt_verification'");
    view = finder.findRequiredView(source, R.id.ed_phoneNum, "field 'ed_phoneNum'");
    target.ed_phoneNum = finder.castView(view, R.id.ed_phoneNum, "field 'ed_phoneNum'");
    view = finder.findRequiredView(source, R.id.ed_verification, "field 'ed_verification'");
    target.ed_verification = finder.castView(view, R.id.ed_verification, "field 'ed_verification'");
    view = finder.findRequiredView(source, R.id.ed_password, "field 'ed_password'");
    target.ed_password = finder.castView(view, R.id.ed_password, "field 'ed_password'");
    view = finder.findRequiredView(source, R.id.ed_rePassword, "field 'ed_rePassword'");
    target.ed_rePassword = finder.castView(view, R.id.ed_rePassword, "field 'ed_rePassword'");
    // From here on the resource id and the field name differ (tv_agreement goes into
    // mTvAgreement), so the description quotes the field rather than the id.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.tv_conceal, "field 'mTvConceal'");
    target.mTvConceal = finder.castView(view, R.id.tv_conceal, "field 'mTvConceal'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'");
    target.mLlSelect = finder.castView(view, R.id.ll_select, "field 'mLlSelect'");
  }

  /**
   * Nulls each field so the target drops its view references. The fields must not be read again
   * until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.bt_complete = null;
    target.bt_verification = null;
    target.ed_phoneNum = null;
    target.ed_verification = null;
    target.ed_password = null;
    target.ed_rePassword = null;
    target.mTvAgreement = null;
    target.mTvConceal = null;
    target.mIvSelect = null;
    target.mLlSelect = null;
  }
}
