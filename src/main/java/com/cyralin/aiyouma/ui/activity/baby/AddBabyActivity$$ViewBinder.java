/*
 * Wires the add-baby screen's layout views into the activity's fields and releases them again.
 * bind looks up each of the ten views by its resource id in the given source, casts it to the
 * field's type and assigns it. unbind clears the same ten fields, so bind must run before the
 * activity uses any of them. The quoted field names only serve as descriptions in lookup or cast
 * errors.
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

public class AddBabyActivity$$ViewBinder<T extends AddBabyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id or a wrong view type makes the finder fail rather than
   * leave the field null. The same id and field description are passed to both findRequiredView
   * and castView, so either error names the affected field. The single local view variable is
   * reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = (ActionBarView) finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    target.mIvBabyPhoto = (SimpleDraweeView) finder.castView(view, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    view = finder.findRequiredView(source, R.id.baby_photo, "field 'mBabyPhoto'");
    target.mBabyPhoto = (RelativeLayout) finder.castView(view, R.id.baby_photo, "field 'mBabyPhoto'");
    view = finder.findRequiredView(source, R.id.et_baby_name, "field 'mEtBabyName'");
    target.mEtBabyName = (EditText) finder.castView(view, R.id.et_baby_name, "field 'mEtBabyName'");
    view = finder.findRequiredView(source, R.id.ll_baby_name, "field 'mLlBabyName'");
    target.mLlBabyName = (LinearLayout) finder.castView(view, R.id.ll_baby_name, "field 'mLlBabyName'");
    view = finder.findRequiredView(source, R.id.tv_baby_gender, "field 'mTvBabyGender'");
    target.mTvBabyGender = (TextView) finder.castView(view, R.id.tv_baby_gender, "field 'mTvBabyGender'");
    view = finder.findRequiredView(source, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
    target.mTvBabyBirthday = (TextView) finder.castView(view, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
    view = finder.findRequiredView(source, R.id.ll_have_a_baby, "field 'mLlHaveABaby'");
    target.mLlHaveABaby = (LinearLayout) finder.castView(view, R.id.ll_have_a_baby, "field 'mLlHaveABaby'");
    view = finder.findRequiredView(source, R.id.iv_mine_status_yes, "field 'mIvMineStatusYes'");
    target.mIvMineStatusYes = (ImageView) finder.castView(view, R.id.iv_mine_status_yes, "field 'mIvMineStatusYes'");
    view = finder.findRequiredView(source, R.id.ll_yes_layout, "field 'mLlYesLayout'");
    target.mLlYesLayout = (LinearLayout) finder.castView(view, R.id.ll_yes_layout, "field 'mLlYesLayout'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding its views after
   * ButterKnife.unbind runs in onDestroy.
   */
  @Override
  public void unbind(T target) {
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
