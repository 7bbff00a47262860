/*
 * Copies view references from the fragment's inflated layout into HavaBabyFragment's bound fields,
 * and clears them again on unbind. For each field, bind looks the id up with findRequiredView,
 * which fails instead of returning null when the id is missing, and then casts the view to the
 * field's declared type. The quoted field name is only used in the error message.
 * ButterKnife.bind(this, rootView) in the fragment's onCreateView is what reaches this class, so
 * every field is set before initView runs.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class HavaBabyFragment$$ViewBinder<T extends HavaBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_select_baby, "field 'mIvSelectBaby'");
    target.mIvSelectBaby = finder.castView(view, R.id.iv_select_baby, "field 'mIvSelectBaby'");
    view = finder.findRequiredView(source, R.id.baby_photo, "field 'mRlBabyPhoto'");
    target.mRlBabyPhoto = finder.castView(view, R.id.baby_photo, "field 'mRlBabyPhoto'");
    view = finder.findRequiredView(source, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    target.mIvBabyPhoto = finder.castView(view, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    view = finder.findRequiredView(source, R.id.tv_baby_age, "field 'mTvBabyAge'");
    target.mTvBabyAge = finder.castView(view, R.id.tv_baby_age, "field 'mTvBabyAge'");
    view = finder.findRequiredView(source, R.id.tv_baby_height, "field 'mTvBabyHeight'");
    target.mTvBabyHeight = finder.castView(view, R.id.tv_baby_height, "field 'mTvBabyHeight'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.ll_vaccine, "field 'mLlVaccine'");
    target.mLlVaccine = finder.castView(view, R.id.ll_vaccine, "field 'mLlVaccine'");
    view = finder.findRequiredView(source, R.id.tv_vaccine_name, "field 'mTvVaccineName'");
    target.mTvVaccineName = finder.castView(view, R.id.tv_vaccine_name, "field 'mTvVaccineName'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
    target.mTvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
    view = finder.findRequiredView(source, R.id.rl_baby, "field 'mRlBaby'");
    target.mRlBaby = finder.castView(view, R.id.rl_baby, "field 'mRlBaby'");
    // mViewLine is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
  }

  /**
   * This nulls the same twelve fields that bind sets. A field added to bind needs a matching line
   * here, or the fragment keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mIvSelectBaby = null;
    target.mRlBabyPhoto = null;
    target.mIvBabyPhoto = null;
    target.mTvBabyAge = null;
    target.mTvBabyHeight = null;
    target.mTvBirthday = null;
    target.mLlVaccine = null;
    target.mTvVaccineName = null;
    target.mTvBabyName = null;
    target.mRlBaby = null;
    target.mViewLine = null;
  }
}
