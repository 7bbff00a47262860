/*
 * Binds the login screen's ten view fields to views found by resource id, and clears them again.
 * bind must run after the layout is set; the activity calls it right after setContentView. Each
 * lookup goes through findRequiredView, so a missing id fails at bind time with the quoted field
 * name in the error, and castView hands the view to the field's declared type. unbind nulls the
 * same ten fields in the same order, so the target stops holding its views.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;

public class FristLoginActivity$$ViewBinder<T extends com.cyralin.aiyouma.newui.newActivity.FristLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for the ids; the activity binds with itself, so the
   * views come from its own content layout. The quoted description is used only in the error
   * message when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_obtin_number, "field 'mTvObtinNumber'");
    target.mTvObtinNumber = finder.castView(view, R.id.tv_obtin_number, "field 'mTvObtinNumber'");
    view = finder.findRequiredView(source, R.id.edYanZheng, "field 'mEdYanZheng'");
    target.mEdYanZheng = finder.castView(view, R.id.edYanZheng, "field 'mEdYanZheng'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'mLlOne'");
    target.mLlOne = finder.castView(view, R.id.ll_one, "field 'mLlOne'");
    view = finder.findRequiredView(source, R.id.et_phoneTwo, "field 'mEtPhoneTwo'");
    target.mEtPhoneTwo = finder.castView(view, R.id.et_phoneTwo, "field 'mEtPhoneTwo'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'mLlTwo'");
    target.mLlTwo = finder.castView(view, R.id.ll_two, "field 'mLlTwo'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
  }

  /**
   * Clears every field set in bind; any later access to these fields from the activity sees null.
   */
  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mTabLayout = null;
    target.mEtPhone = null;
    target.mTvObtinNumber = null;
    target.mEdYanZheng = null;
    target.mLlOne = null;
    target.mEtPhoneTwo = null;
    target.mEtPassword = null;
    target.mLlTwo = null;
    target.mBtnOk = null;
  }
}
