/*
 * Wires the ten widget fields of UpdateBabyActivity to views in its layout, and clears them again
 * later. The activity's onCreate calls ButterKnife.bind(this) after setContentView, which runs
 * bind, so every id looked up here must exist in the inflated layout. ButterKnife.unbind in
 * onDestroy runs unbind.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;

/**
 * T is bounded by the activity so that the package-private fields of the activity or any subclass
 * can be assigned directly. This binder sits in the same package to get that access.
 */
public class UpdateBabyActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.baby.UpdateBabyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and fails, naming the
   * field through the description string, if the view is absent. castView then converts the view
   * to the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    target.mIvBabyPhoto = finder.castView(view, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    view = finder.findRequiredView(source, R.id.baby_photo, "field 'mBabyPhoto'");
    target.mBabyPhoto = finder.castView(view, R.id.baby_photo, "field 'mBabyPhoto'");
    view = finder.findRequiredView(source, R.id.et_baby_name, "field 'mEtBabyName'");
    target.mEtBabyName = finder.castView(view, R.id.et_baby_name, "field 'mEtBabyName'");
    view = finder.findRequiredView(source, R.id.ll_baby_name, "field 'mLlBabyName'");
    target.mLlBabyName = finder.castView(view, R.id.ll_baby_name, "field 'mLlBabyName'");
    view = finder.findRequiredView(source, R.id.tv_baby_gender, "field 'mTvBabyGender'");
    target.mTvBabyGender = finder.castView(view, R.id.tv_baby_gender, "field 'mTvBabyGender'");
    view = finder.findRequiredView(source, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
    target.mTvBabyBirthday = finder.castView(view, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
    view = finder.findRequiredView(source, R.id.ll_have_a_baby, "field 'mLlHaveABaby'");
    target.mLlHaveABaby = finder.castView(view, R.id.ll_have_a_baby, "field 'mLlHaveABaby'");
    view = finder.findRequiredView(source, R.id.iv_mine_status_yes, "field 'mIvMineStatusYes'");
    target.mIvMineStatusYes = finder.castView(view, R.id.iv_mine_status_yes, "field 'mIvMineStatusYes'");
    view = finder.findRequiredView(source, R.id.ll_yes_layout, "field 'mLlYesLayout'");
    target.mLlYesLayout = finder.castView(view, R.id.ll_yes_layout, "field 'mLlYesLayout'");
  }

  /**
   * Sets every field bound above to null, so code that runs after onDestroy, such as a late upload
   * callback, sees null instead of a detached view.
   */
  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mIvBabyPhoto = null;
    target.mBabyPhoto = null;
    target.mEtBabyName = null;
    target.mLlBabyName = null;
    target.mTvBabyGender = null;
    target.mTvBabyBirthday = null;
    target.mLlHaveABaby = null;
    target.mIvMineStatusYes = null;
    target.mLlYesLayout = null;
  }
}
