/*
 * Binds OrderFragment's Butter Knife fields to the views of its inflated layout. OrderFragment
 * calls ButterKnife.bind(this, rootView) in onCreateView, which routes to bind here, and
 * ButterKnife.unbind(this) in onDestroyView, which routes to unbind. Each field is filled by
 * looking its id up under the given source and casting the view to the field's declared type.
 * Unbind clears the same fourteen fields, so the fragment keeps no view references after its view
 * is destroyed.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.view.gallery.EcoGallery;
import com.cyralin.youga.aiyouma.R;

public class OrderFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup runs in two steps: findRequiredView locates the view by id under source, then
   * castView converts it to the field's type. The string passed with both calls names the field in
   * the error Butter Knife raises if the id is absent or the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup. A field is written only after its view was
    // found and cast, so the first failure stops binding with the remaining fields left as they
    // were.
    view = finder.findRequiredView(source, R.id.gallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.gallery, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.orderpayforkey, "field 'mOrderpayforkey'");
    target.mOrderpayforkey = finder.castView(view, R.id.orderpayforkey, "field 'mOrderpayforkey'");
    view = finder.findRequiredView(source, R.id.booksuccessdate, "field 'mBooksuccessdate'");
    target.mBooksuccessdate = finder.castView(view, R.id.booksuccessdate, "field 'mBooksuccessdate'");
    view = finder.findRequiredView(source, R.id.photo_name, "field 'mPhotoName'");
    target.mPhotoName = finder.castView(view, R.id.photo_name, "field 'mPhotoName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.rl_phone_server, "field 'mRlPhoneServer'");
    target.mRlPhoneServer = finder.castView(view, R.id.rl_phone_server, "field 'mRlPhoneServer'");
    view = finder.findRequiredView(source, R.id.rl_redbag, "field 'mRlRedBag'");
    target.mRlRedBag = finder.castView(view, R.id.rl_redbag, "field 'mRlRedBag'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.tv_bag_number, "field 'mTvBagNumber'");
    target.mTvBagNumber = finder.castView(view, R.id.tv_bag_number, "field 'mTvBagNumber'");
  }

  /**
   * Nulls every field that bind assigned, one for one. A field added to bind must also be cleared
   * here, or the fragment will keep a destroyed view alive.
   */
  @Override public void unbind(T target) {
    target.mGallery = null;
    target.mOrderpayforkey = null;
    target.mBooksuccessdate = null;
    target.mPhotoName = null;
    target.mTvMoney = null;
    target.mRlPhoneServer = null;
    target.mRlRedBag = null;
    target.mFragmentContainer = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mSwipeRefreshLayout = null;
    target.mTvBack = null;
    target.mTvBagNumber = null;
  }
}
