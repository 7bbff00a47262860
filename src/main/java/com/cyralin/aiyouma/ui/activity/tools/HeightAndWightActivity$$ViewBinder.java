/*
 * Connects eleven view fields of HeightAndWightActivity to the views of its layout for
 * ButterKnife. bind looks up each id in the given source, casts the view to the field's declared
 * type and assigns it. unbind clears the same eleven fields. The activity's ButterKnife.bind(this)
 * call reaches this bind, so the fields are set before initView reads them.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class HeightAndWightActivity$$ViewBinder<T extends HeightAndWightActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist and match its field's class. findRequiredView throws when a view is
   * missing, and castView throws when its class does not match, both naming the field from the
   * quoted description. A layout edit that drops or retypes one of these views therefore fails
   * when the activity is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_baby_height, "field 'mEtBabyHeight'");
    target.mEtBabyHeight = finder.castView(view, R.id.et_baby_height, "field 'mEtBabyHeight'");
    view = finder.findRequiredView(source, R.id.et_baby_weight, "field 'mEtBabyWeight'");
    target.mEtBabyWeight = finder.castView(view, R.id.et_baby_weight, "field 'mEtBabyWeight'");
    view = finder.findRequiredView(source, R.id.iv_cal_height, "field 'mIvCalHeight'");
    target.mIvCalHeight = finder.castView(view, R.id.iv_cal_height, "field 'mIvCalHeight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_bmi, "field 'mLlBmi'");
    target.mLlBmi = finder.castView(view, R.id.ll_bmi, "field 'mLlBmi'");
    view = finder.findRequiredView(source, R.id.tv_result_status, "field 'mTvResultStatus'");
    target.mTvResultStatus = finder.castView(view, R.id.tv_result_status, "field 'mTvResultStatus'");
    view = finder.findRequiredView(source, R.id.tv_result_number, "field 'mTvResultNumber'");
    target.mTvResultNumber = finder.castView(view, R.id.tv_result_number, "field 'mTvResultNumber'");
    view = finder.findRequiredView(source, R.id.ll_result, "field 'mLlResult'");
    target.mLlResult = finder.castView(view, R.id.ll_result, "field 'mLlResult'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'mLlHint'");
    target.mLlHint = finder.castView(view, R.id.ll_hint, "field 'mLlHint'");
    view = finder.findRequiredView(source, R.id.tv_unknow_bmi, "field 'mTvUnknowBmi'");
    target.mTvUnknowBmi = finder.castView(view, R.id.tv_unknow_bmi, "field 'mTvUnknowBmi'");
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes'");
    target.mTvYes = finder.castView(view, R.id.tv_yes, "field 'mTvYes'");
  }

  /**
   * Sets every bound field back to null so the views can be released; after this the activity must
   * not touch them.
   */
  @Override public void unbind(T target) {
    target.mEtBabyHeight = null;
    target.mEtBabyWeight = null;
    target.mIvCalHeight = null;
    target.mTvTitle = null;
    target.mLlBmi = null;
    target.mTvResultStatus = null;
    target.mTvResultNumber = null;
    target.mLlResult = null;
    target.mLlHint = null;
    target.mTvUnknowBmi = null;
    target.mTvYes = null;
  }
}
