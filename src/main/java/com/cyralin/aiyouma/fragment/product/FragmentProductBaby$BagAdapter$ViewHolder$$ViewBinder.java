/*
 * Binds and releases the nine child views of one row in FragmentProductBaby's upper list, which
 * holds the items with status "0". The ViewHolder constructor calls ButterKnife.bind with its item
 * view as the source. Every id here must therefore exist inside the row layout item_bag_detail,
 * and a missing one fails when the holder is created. unbind sets the same fields back to null.
 */
package com.cyralin.aiyouma.fragment.product;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class FragmentProductBaby$BagAdapter$ViewHolder$$ViewBinder<T extends FragmentProductBaby.BagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_bag_detail, "field 'mTvBagDetail'");
    target.mTvBagDetail = finder.castView(view, R.id.tv_bag_detail, "field 'mTvBagDetail'");
    // mBtnDelete is the button that FragmentProductBaby wires to delData for this row's item.
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    // The found view is cast to the app's SwipeLayout type. If the view with this id is another
    // class, bind fails here.
    view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = (View) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
    target.mLlStatus = finder.castView(view, R.id.ll_status, "field 'mLlStatus'");
    view = (View) finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'");
    target.mLlSelect = finder.castView(view, R.id.ll_select, "field 'mLlSelect'");
  }

  @Override public void unbind(T target) {
    target.mTvBagDetail = null;
    target.mBtnDelete = null;
    target.mSwipeLayout = null;
    target.mIvSelect = null;
    target.mIvRight = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mLlStatus = null;
    target.mLlSelect = null;
  }
}
