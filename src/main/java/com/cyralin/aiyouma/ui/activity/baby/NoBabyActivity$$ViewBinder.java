/*
 * Connects the view fields of NoBabyActivity to the views in its inflated layout, and later clears
 * them. ButterKnife calls bind when the activity binds itself after setting its content. Each id
 * is looked up through the finder and cast to the field's declared type. unbind is reached from
 * the activity's onDestroy and sets the same 24 fields back to null, so the destroyed activity no
 * longer holds its views. Any view field added to the activity with a binding annotation needs a
 * matching pair of lines in bind and a null assignment in unbind.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * The generic bound lets bind and unbind write the activity's package-private fields directly,
 * without reflection, for the activity or any subclass of it.
 */
public class NoBabyActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.baby.NoBabyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses the required variant. A layout missing any of these ids therefore fails the
   * whole bind with an error that quotes the field description string, instead of leaving a null
   * field for later code to trip over.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; only the cast result is stored on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.tv_month_start_time, "field 'mTvMonthStartTime'");
    // castView checks the found view against the field's type. A layout that puts another widget
    // class under this id fails here, again naming the field.
    target.mTvMonthStartTime = (TextView) finder.castView(view, R.id.tv_month_start_time, "field 'mTvMonthStartTime'");
    view = finder.findRequiredView(source, R.id.tv_month_hava_time, "field 'mTvMonthHavaTime'");
    target.mTvMonthHavaTime = (TextView) finder.castView(view, R.id.tv_month_hava_time, "field 'mTvMonthHavaTime'");
    view = finder.findRequiredView(source, R.id.tv_month_week_time, "field 'mTvMonthWeekTime'");
    target.mTvMonthWeekTime = (TextView) finder.castView(view, R.id.tv_month_week_time, "field 'mTvMonthWeekTime'");
    view = finder.findRequiredView(source, R.id.ll_no_baby, "field 'mLlNoBaby'");
    target.mLlNoBaby = (LinearLayout) finder.castView(view, R.id.ll_no_baby, "field 'mLlNoBaby'");
    view = finder.findRequiredView(source, R.id.tv_baby_start_time, "field 'mTvBabyStartTime'");
    target.mTvBabyStartTime = (TextView) finder.castView(view, R.id.tv_baby_start_time, "field 'mTvBabyStartTime'");
    view = finder.findRequiredView(source, R.id.tv_unknow_start_time, "field 'mTvUnknowStartTime'");
    target.mTvUnknowStartTime = (TextView) finder.castView(view, R.id.tv_unknow_start_time, "field 'mTvUnknowStartTime'");
    view = finder.findRequiredView(source, R.id.ll_yes_baby, "field 'mLlYesBaby'");
    target.mLlYesBaby = (LinearLayout) finder.castView(view, R.id.ll_yes_baby, "field 'mLlYesBaby'");
    view = finder.findRequiredView(source, R.id.tv_baby_gender, "field 'mTvBabyGender'");
    target.mTvBabyGender = (TextView) finder.castView(view, R.id.tv_baby_gender, "field 'mTvBabyGender'");
    view = finder.findRequiredView(source, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
    target.mTvBabyBirthday = (TextView) finder.castView(view, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
    view = finder.findRequiredView(source, R.id.ll_have_a_baby, "field 'mLlHaveABaby'");
    target.mLlHaveABaby = (LinearLayout) finder.castView(view, R.id.ll_have_a_baby, "field 'mLlHaveABaby'");
    view = finder.findRequiredView(source, R.id.iv_mine_status_yes, "field 'mIvMineStatusYes'");
    target.mIvMineStatusYes = (ImageView) finder.castView(view, R.id.iv_mine_status_yes, "field 'mIvMineStatusYes'");
    view = finder.findRequiredView(source, R.id.iv_no_baby, "field 'mIvNoBaby'");
    target.mIvNoBaby = (ImageView) finder.castView(view, R.id.iv_no_baby, "field 'mIvNoBaby'");
    view = finder.findRequiredView(source, R.id.iv_no_baby_status, "field 'mIvNoBabyStatus'");
    target.mIvNoBabyStatus = (ImageView) finder.castView(view, R.id.iv_no_baby_status, "field 'mIvNoBabyStatus'");
    view = finder.findRequiredView(source, R.id.iv_yes_baby, "field 'mIvYesBaby'");
    target.mIvYesBaby = (ImageView) finder.castView(view, R.id.iv_yes_baby, "field 'mIvYesBaby'");
    view = finder.findRequiredView(source, R.id.iv_yes_baby_status, "field 'mIvYesBabyStatus'");
    target.mIvYesBabyStatus = (ImageView) finder.castView(view, R.id.iv_yes_baby_status, "field 'mIvYesBabyStatus'");
    view = finder.findRequiredView(source, R.id.iv_have_a_baby, "field 'mIvHaveABaby'");
    target.mIvHaveABaby = (ImageView) finder.castView(view, R.id.iv_have_a_baby, "field 'mIvHaveABaby'");
    view = finder.findRequiredView(source, R.id.iv_hava_a_baby_status, "field 'mIvHavaABabyStatus'");
    target.mIvHavaABabyStatus = (ImageView) finder.castView(view, R.id.iv_hava_a_baby_status, "field 'mIvHavaABabyStatus'");
    // The activity toggles mLlYesLayout and mLlTime against each other, so both ids must exist in
    // the same layout.
    view = finder.findRequiredView(source, R.id.ll_yes_layout, "field 'mLlYesLayout'");
    target.mLlYesLayout = (LinearLayout) finder.castView(view, R.id.ll_yes_layout, "field 'mLlYesLayout'");
    view = finder.findRequiredView(source, R.id.tv_no_month_start_time, "field 'mTvNoMonthStartTime'");
    target.mTvNoMonthStartTime = (TextView) finder.castView(view, R.id.tv_no_month_start_time, "field 'mTvNoMonthStartTime'");
    view = finder.findRequiredView(source, R.id.tv_no_month_week_time, "field 'mTvNoMonthWeekTime'");
    target.mTvNoMonthWeekTime = (TextView) finder.castView(view, R.id.tv_no_month_week_time, "field 'mTvNoMonthWeekTime'");
    view = finder.findRequiredView(source, R.id.iv_cal, "field 'mIvCal'");
    target.mIvCal = (ImageView) finder.castView(view, R.id.iv_cal, "field 'mIvCal'");
    view = finder.findRequiredView(source, R.id.iv_cancle, "field 'mIvCancle'");
    target.mIvCancle = (ImageView) finder.castView(view, R.id.iv_cancle, "field 'mIvCancle'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'mLlTime'");
    target.mLlTime = (LinearLayout) finder.castView(view, R.id.ll_time, "field 'mLlTime'");
    // This is the only editable field; the activity reads its text when the child's details are
    // submitted.
    view = finder.findRequiredView(source, R.id.et_baby_name, "field 'mEtBabyName'");
    target.mEtBabyName = (EditText) finder.castView(view, R.id.et_baby_name, "field 'mEtBabyName'");
  }

  /**
   * Runs when the activity's onDestroy calls ButterKnife.unbind. After it returns every bound
   * field is null, so any callback that still reads these fields from then on finds null.
   */
  @Override
  public void unbind(T target) {
    target.mTvMonthStartTime = null;
    target.mTvMonthHavaTime = null;
    target.mTvMonthWeekTime = null;
    target.mLlNoBaby = null;
    target.mTvBabyStartTime = null;
    target.mTvUnknowStartTime = null;
    target.mLlYesBaby = null;
    target.mTvBabyGender = null;
    target.mTvBabyBirthday = null;
    target.mLlHaveABaby = null;
    target.mIvMineStatusYes = null;
    target.mIvNoBaby = null;
    target.mIvNoBabyStatus = null;
    target.mIvYesBaby = null;
    target.mIvYesBabyStatus = null;
    target.mIvHaveABaby = null;
    target.mIvHavaABabyStatus = null;
    target.mLlYesLayout = null;
    target.mTvNoMonthStartTime = null;
    target.mTvNoMonthWeekTime = null;
    target.mIvCal = null;
    target.mIvCancle = null;
    target.mLlTime = null;
    target.mEtBabyName = null;
  }
}
