/*
 * Connects each view field of a BabyHomeFragment to the view with the matching id inside a given
 * source, and later releases those fields. bind runs one required lookup and cast per field,
 * fourteen in all, and unbind nulls the same fourteen fields. ButterKnife.bind(this, rootView) in
 * the fragment's onCreateView reaches bind, so the fields hold views only from that call until
 * unbind.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.view.VpSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;

public class BabyHomeFragment$$ViewBinder<T extends BabyHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is required: findRequiredView throws when source has no view with that id, and
   * castView throws when the view is not of the field's type, with the quoted field description in
   * the message. Steps run top to bottom, so a failure leaves earlier fields set and later ones
   * still unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; only the typed fields keep a reference
    // afterwards.
    View view;
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = (ImageView) finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.iv_user_type, "field 'mIvUserType'");
    target.mIvUserType = (ImageView) finder.castView(view, R.id.iv_user_type, "field 'mIvUserType'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = (FrameLayout) finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.today_recyclerview, "field 'mTodayRecyclerview'");
    target.mTodayRecyclerview = (RecyclerView) finder.castView(view, R.id.today_recyclerview, "field 'mTodayRecyclerview'");
    // The banner and the swipe layout must be these exact library and custom classes in the
    // layout, or the cast step throws.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.mather_recyclerview, "field 'mMatherRecyclerview'");
    target.mMatherRecyclerview = (RecyclerView) finder.castView(view, R.id.mather_recyclerview, "field 'mMatherRecyclerview'");
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'mLlActivity'");
    target.mLlActivity = (LinearLayout) finder.castView(view, R.id.ll_activity, "field 'mLlActivity'");
    view = finder.findRequiredView(source, R.id.activity_recyclerview, "field 'mActivityRecyclerview'");
    target.mActivityRecyclerview = (RecyclerView) finder.castView(view, R.id.activity_recyclerview, "field 'mActivityRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_today_more, "field 'mTvTodayMore'");
    target.mTvTodayMore = (TextView) finder.castView(view, R.id.tv_today_more, "field 'mTvTodayMore'");
    view = finder.findRequiredView(source, R.id.tv_mather_more, "field 'mTvMatherMore'");
    target.mTvMatherMore = (TextView) finder.castView(view, R.id.tv_mather_more, "field 'mTvMatherMore'");
    view = finder.findRequiredView(source, R.id.tv_activity_more, "field 'mTvActivityMore'");
    target.mTvActivityMore = (TextView) finder.castView(view, R.id.tv_activity_more, "field 'mTvActivityMore'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (VpSwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // The description string follows the field's own name, ivHaiPic, without the m prefix used by
    // the other fields.
    view = finder.findRequiredView(source, R.id.iv_hai_pic, "field 'ivHaiPic'");
    target.ivHaiPic = (SimpleDraweeView) finder.castView(view, R.id.iv_hai_pic, "field 'ivHaiPic'");
  }

  /**
   * Nulls exactly the fields set in bind, so the target no longer holds references into the view
   * tree; code that reads these fields after unbind meets null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mBtnSearch = null;
    target.mIvMessage = null;
    target.mIvUserType = null;
    target.mContainer = null;
    target.mTodayRecyclerview = null;
    target.mConvenientBanner = null;
    target.mMatherRecyclerview = null;
    target.mLlActivity = null;
    target.mActivityRecyclerview = null;
    target.mTvTodayMore = null;
    target.mTvMatherMore = null;
    target.mTvActivityMore = null;
    target.mSwipeRefreshLayout = null;
    target.ivHaiPic = null;
  }
}
