/*
 * Binds and releases the seven child views of one row in FragmentProductBaby's lower list, which
 * holds items whose status is not "0" and is inflated from item_have_bag. Unlike the upper list's
 * holder, this row has no delete button or swipe container. Only these seven fields are set in
 * bind and cleared in unbind.
 */
package com.cyralin.aiyouma.fragment.product;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class FragmentProductBaby$HaveBagAdapter$ViewHolder$$ViewBinder<T extends FragmentProductBaby.HaveBagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_bag_detail, "field 'mTvBagDetail'");
    target.mTvBagDetail = finder.castView(view, R.id.tv_bag_detail, "field 'mTvBagDetail'");
    view = (View) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
    target.mLlStatus = finder.castView(view, R.id.ll_status, "field 'mLlStatus'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    // mLlSelect is the tap target that FragmentProductBaby uses to send status "0" back through
    // readyData.
    view = (View) finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'");
    target.mLlSelect = finder.castView(view, R.id.ll_select, "field 'mLlSelect'");
  }

  @Override public void unbind(T target) {
    target.mIvSelect = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvBagDetail = null;
    target.mLlStatus = null;
    target.mIvRight = null;
    target.mLlSelect = null;
  }
}
