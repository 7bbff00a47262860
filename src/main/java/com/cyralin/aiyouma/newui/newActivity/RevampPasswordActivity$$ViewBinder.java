/*
 * Binds the password screen's eight view fields to views from its layout, and clears them again.
 * bind looks up each view by id in source through the finder, then casts it to the field's
 * declared type. The quoted string names the field for error messages. unbind sets the same fields
 * back to null, so the activity keeps no view references once unbound.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;

public class RevampPasswordActivity$$ViewBinder<T extends RevampPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does one required lookup followed by one cast. A missing id or a view of
   * the wrong type stops binding, and the message names the field involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_obtin_number, "field 'mTvObtinNumber'");
    target.mTvObtinNumber = finder.castView(view, R.id.tv_obtin_number, "field 'mTvObtinNumber'");
    view = finder.findRequiredView(source, R.id.et_one, "field 'mEtOne'");
    target.mEtOne = finder.castView(view, R.id.et_one, "field 'mEtOne'");
    view = finder.findRequiredView(source, R.id.et_two, "field 'mEtTwo'");
    target.mEtTwo = finder.castView(view, R.id.et_two, "field 'mEtTwo'");
    view = finder.findRequiredView(source, R.id.et_three, "field 'mEtThree'");
    target.mEtThree = finder.castView(view, R.id.et_three, "field 'mEtThree'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
    view = finder.findRequiredView(source, R.id.activity_revamp_password, "field 'mActivityRevampPassword'");
    target.mActivityRevampPassword = finder.castView(view, R.id.activity_revamp_password, "field 'mActivityRevampPassword'");
  }

  /**
   * Nulls the same eight fields that bind fills, so any code reading them after this sees null.
   */
  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mEtPhoneNumber = null;
    target.mTvObtinNumber = null;
    target.mEtOne = null;
    target.mEtTwo = null;
    target.mEtThree = null;
    target.mBtnOk = null;
    target.mActivityRevampPassword = null;
  }
}
