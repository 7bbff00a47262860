/*
 * Fills the eleven annotated views of the recycler header holder from its item layout, in the same
 * find-then-cast pattern as the fragment's binder. TopHolder's constructor runs bind with its own
 * item view as the source, so every field is set before bindPosition reads it. unbind clears the
 * same eleven fields.
 */
package com.cyralin.aiyouma.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.view.IndicatorLayout;
import com.cyralin.youga.aiyouma.R;

// Generated code from Butter Knife. Do not modify!
public class MarryProductFragment$InnerAdapter$TopHolder$$ViewBinder<T extends MarryProductFragment.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another type fails here with the quoted field name, so the header
   * layout inflated for TopHolder (item_marry_top) must hold all eleven ids, including both text
   * pairs tv1/tv2 and tv3/tv4 that the flip loop writes into.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    target.mIndicatorLayout = finder.castView(view, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = finder.castView(view, R.id.tv4, "field 'mTv4'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewFlipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.ll_marry_hot, "field 'mLlMarryHot'");
    target.mLlMarryHot = finder.castView(view, R.id.ll_marry_hot, "field 'mLlMarryHot'");
    view = finder.findRequiredView(source, R.id.front_view, "field 'mFrontView'");
    target.mFrontView = finder.castView(view, R.id.front_view, "field 'mFrontView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.sdv_subject, "field 'mSdvSubject'");
    target.mSdvSubject = finder.castView(view, R.id.sdv_subject, "field 'mSdvSubject'");
  }

  /**
   * Only the references are cleared; the header's flip loop, which is posted on mViewFlipper, is
   * not cancelled here.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicatorLayout = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mViewFlipper = null;
    target.mLlMarryHot = null;
    target.mFrontView = null;
    target.mTvTitle = null;
    target.mSdvSubject = null;
  }
}
