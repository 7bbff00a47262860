/*
 * Wires BabyDetailsActivity's ten view fields to the views of its content layout through
 * ButterKnife, and clears them again. bind looks up each id in the given source, casts the view to
 * the field's type and stores it there. A missing id or a view of the wrong type makes bind fail
 * with the quoted field description. unbind sets the same ten fields back to null, so the activity
 * must not use those views after it.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.view.View;

import com.cyralin.youga.aiyouma.R;

public class BabyDetailsActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.baby.BabyDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here source is what ButterKnife.bind(this) passed in onCreate, the activity itself, so ids
    // are searched in its content view; the quoted string only labels the error.
    view = finder.findRequiredView(source, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    target.mIvBabyPhoto = finder.castView(view, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    view = finder.findRequiredView(source, R.id.baby_photo, "field 'mBabyPhoto'");
    target.mBabyPhoto = finder.castView(view, R.id.baby_photo, "field 'mBabyPhoto'");
    view = finder.findRequiredView(source, R.id.tv_baby_age, "field 'mTvBabyAge'");
    target.mTvBabyAge = finder.castView(view, R.id.tv_baby_age, "field 'mTvBabyAge'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.gallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.gallery, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'mLlToday'");
    target.mLlToday = finder.castView(view, R.id.ll_today, "field 'mLlToday'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroy; it drops every reference that bind set.
   */
  @Override public void unbind(T target) {
    target.mIvBabyPhoto = null;
    target.mBabyPhoto = null;
    target.mTvBabyAge = null;
    target.mTvDate = null;
    target.mTvName = null;
    target.mGallery = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRecyclerView = null;
    target.mLlToday = null;
  }
}
