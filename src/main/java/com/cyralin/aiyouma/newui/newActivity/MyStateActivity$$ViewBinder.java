/*
 * Connects MyStateActivity's annotated view fields to the views of its layout, and disconnects
 * them again. bind looks up each of the 26 ids through the ButterKnife Finder and casts each found
 * view to the type of the field it is assigned to. unbind sets the same 26 fields back to null.
 * The binder writes the fields directly, so it has to stay in the activity's package and the
 * fields must not be private. bind must run after the layout is set, because every lookup is
 * required.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MyStateActivity$$ViewBinder<T extends com.cyralin.aiyouma.newui.newActivity.MyStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids here must match the ones in the activity's @Bind annotations and the layout. A
    // lookup that misses stops binding at that point, before any later field is set.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.ll_fetation, "field 'mLlFetation'");
    target.mLlFetation = finder.castView(view, R.id.ll_fetation, "field 'mLlFetation'");
    view = finder.findRequiredView(source, R.id.ll_no_baby, "field 'mLlNoBaby'");
    target.mLlNoBaby = finder.castView(view, R.id.ll_no_baby, "field 'mLlNoBaby'");
    view = finder.findRequiredView(source, R.id.ll_out, "field 'mLlOut'");
    target.mLlOut = finder.castView(view, R.id.ll_out, "field 'mLlOut'");
    view = finder.findRequiredView(source, R.id.ll_baby_fetation, "field 'mLlBabyFetation'");
    target.mLlBabyFetation = finder.castView(view, R.id.ll_baby_fetation, "field 'mLlBabyFetation'");
    view = finder.findRequiredView(source, R.id.ll_babyout, "field 'mLlBabyout'");
    target.mLlBabyout = finder.castView(view, R.id.ll_babyout, "field 'mLlBabyout'");
    view = finder.findRequiredView(source, R.id.ll_baby_no, "field 'mLlBabyNo'");
    target.mLlBabyNo = finder.castView(view, R.id.ll_baby_no, "field 'mLlBabyNo'");
    // The root container is bound like any child view, under its own id.
    view = finder.findRequiredView(source, R.id.activity_my_state, "field 'mActivityMyState'");
    target.mActivityMyState = finder.castView(view, R.id.activity_my_state, "field 'mActivityMyState'");
    view = finder.findRequiredView(source, R.id.ll_baby_name, "field 'mLlBabyName'");
    target.mLlBabyName = finder.castView(view, R.id.ll_baby_name, "field 'mLlBabyName'");
    view = finder.findRequiredView(source, R.id.ll_baby_sex, "field 'mLlBabySex'");
    target.mLlBabySex = finder.castView(view, R.id.ll_baby_sex, "field 'mLlBabySex'");
    view = finder.findRequiredView(source, R.id.ll_baby_birthday, "field 'mLlBabyBirthday'");
    target.mLlBabyBirthday = finder.castView(view, R.id.ll_baby_birthday, "field 'mLlBabyBirthday'");
    view = finder.findRequiredView(source, R.id.tv_baby_fetation, "field 'mTvBabyFetation'");
    target.mTvBabyFetation = finder.castView(view, R.id.tv_baby_fetation, "field 'mTvBabyFetation'");
    view = finder.findRequiredView(source, R.id.et_baby_name, "field 'mEtBabyName'");
    target.mEtBabyName = finder.castView(view, R.id.et_baby_name, "field 'mEtBabyName'");
    view = finder.findRequiredView(source, R.id.tv_baby_sex, "field 'mTvBabySex'");
    target.mTvBabySex = finder.castView(view, R.id.tv_baby_sex, "field 'mTvBabySex'");
    view = finder.findRequiredView(source, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
    target.mTvBabyBirthday = finder.castView(view, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_year_of_birth, "field 'mTvYearOfBirth'");
    target.mTvYearOfBirth = finder.castView(view, R.id.tv_year_of_birth, "field 'mTvYearOfBirth'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'mTvConstellation'");
    target.mTvConstellation = finder.castView(view, R.id.tv_constellation, "field 'mTvConstellation'");
    view = finder.findRequiredView(source, R.id.tv_lunar_birthday, "field 'mTvLunarBirthday'");
    target.mTvLunarBirthday = finder.castView(view, R.id.tv_lunar_birthday, "field 'mTvLunarBirthday'");
    view = finder.findRequiredView(source, R.id.tv_month_start_time, "field 'mTvMonthStartTime'");
    target.mTvMonthStartTime = finder.castView(view, R.id.tv_month_start_time, "field 'mTvMonthStartTime'");
    view = finder.findRequiredView(source, R.id.ll_month_start_time, "field 'mLlMonthStartTime'");
    target.mLlMonthStartTime = finder.castView(view, R.id.ll_month_start_time, "field 'mLlMonthStartTime'");
    view = finder.findRequiredView(source, R.id.tv_month_hava_time, "field 'mTvMonthHavaTime'");
    target.mTvMonthHavaTime = finder.castView(view, R.id.tv_month_hava_time, "field 'mTvMonthHavaTime'");
    view = finder.findRequiredView(source, R.id.ll_month_have_time, "field 'mLlMonthHaveTime'");
    target.mLlMonthHaveTime = finder.castView(view, R.id.ll_month_have_time, "field 'mLlMonthHaveTime'");
    view = finder.findRequiredView(source, R.id.tv_month_week_time, "field 'mTvMonthWeekTime'");
    target.mTvMonthWeekTime = finder.castView(view, R.id.tv_month_week_time, "field 'mTvMonthWeekTime'");
    view = finder.findRequiredView(source, R.id.ll_month_week_time, "field 'mLlMonthWeekTime'");
    target.mLlMonthWeekTime = finder.castView(view, R.id.ll_month_week_time, "field 'mLlMonthWeekTime'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mTextView = null;
    target.mLlFetation = null;
    target.mLlNoBaby = null;
    target.mLlOut = null;
    target.mLlBabyFetation = null;
    target.mLlBabyout = null;
    target.mLlBabyNo = null;
    target.mActivityMyState = null;
    target.mLlBabyName = null;
    target.mLlBabySex = null;
    target.mLlBabyBirthday = null;
    target.mTvBabyFetation = null;
    target.mEtBabyName = null;
    target.mTvBabySex = null;
    target.mTvBabyBirthday = null;
    target.mTvAge = null;
    target.mTvYearOfBirth = null;
    target.mTvConstellation = null;
    target.mTvLunarBirthday = null;
    target.mTvMonthStartTime = null;
    target.mLlMonthStartTime = null;
    target.mTvMonthHavaTime = null;
    target.mLlMonthHaveTime = null;
    target.mTvMonthWeekTime = null;
    target.mLlMonthWeekTime = null;
  }
}
