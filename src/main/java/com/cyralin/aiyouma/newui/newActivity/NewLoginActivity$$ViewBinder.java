/*
 * Attaches each of the login screen's eight views to the matching field of a NewLoginActivity and
 * later detaches them. bind finds each view by resource id in the source through the finder, then
 * casts it to the field's declared type before assigning it. unbind sets every one of those same
 * fields back to null.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView requires the view to exist. The quoted field name passed with each lookup is
   * the description ButterKnife reports if a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.line_vertical, "field 'mLineVertical'");
    target.mLineVertical = finder.castView(view, R.id.line_vertical, "field 'mLineVertical'");
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'");
    target.mTvGetVerificationCode = finder.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'");
    view = finder.findRequiredView(source, R.id.et_input_verification_code, "field 'mEtInputVerificationCode'");
    target.mEtInputVerificationCode = finder.castView(view, R.id.et_input_verification_code, "field 'mEtInputVerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.tv_bottom_left, "field 'mTvBottomLeft'");
    target.mTvBottomLeft = finder.castView(view, R.id.tv_bottom_left, "field 'mTvBottomLeft'");
    view = finder.findRequiredView(source, R.id.tv_login_type, "field 'mTvLoginType'");
    target.mTvLoginType = finder.castView(view, R.id.tv_login_type, "field 'mTvLoginType'");
    view = finder.findRequiredView(source, R.id.activity_login, "field 'mActivityLogin'");
    target.mActivityLogin = finder.castView(view, R.id.activity_login, "field 'mActivityLogin'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mEtPhoneNum = null;
    target.mLineVertical = null;
    target.mTvGetVerificationCode = null;
    target.mEtInputVerificationCode = null;
    target.mBtnLogin = null;
    target.mTvBottomLeft = null;
    target.mTvLoginType = null;
    target.mActivityLogin = null;
  }
}
