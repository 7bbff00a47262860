/*
 * Wires nine views from FragmentProductBaby's layout into its fields, and clears them again. bind
 * looks up each view by id in source and casts it into the target field. unbind sets the same nine
 * fields to null. FragmentProductBaby.onDestroyView triggers unbind through ButterKnife.unbind, so
 * network callbacks that arrive late find null views and return early.
 */
package com.cyralin.aiyouma.fragment.product;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class FragmentProductBaby$$ViewBinder<T extends FragmentProductBaby> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description if the id is absent. A
    // removed or renamed id therefore shows up at bind time rather than as a null field later.
    view = (View) finder.findRequiredView(source, R.id.iv_add_bag, "field 'mIvAddBag'");
    target.mIvAddBag = finder.castView(view, R.id.iv_add_bag, "field 'mIvAddBag'");
    view = (View) finder.findRequiredView(source, R.id.noRecyclerView, "field 'mNoRecyclerView'");
    target.mNoRecyclerView = finder.castView(view, R.id.noRecyclerView, "field 'mNoRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.yesRecyclerView, "field 'mYesRecyclerView'");
    target.mYesRecyclerView = finder.castView(view, R.id.yesRecyclerView, "field 'mYesRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ll_add_bag, "field 'mLlAddBag'");
    target.mLlAddBag = finder.castView(view, R.id.ll_add_bag, "field 'mLlAddBag'");
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = (View) finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    view = (View) finder.findRequiredView(source, R.id.iv_commit, "field 'mIvCommit'");
    target.mIvCommit = finder.castView(view, R.id.iv_commit, "field 'mIvCommit'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddGoods'");
    target.mTvAddGoods = finder.castView(view, R.id.tv_add_goods, "field 'mTvAddGoods'");
    // This id comes from the widget library's R class, not the app's, so the layout must declare
    // the scroll view with that library's id.
    view = (View) finder.findRequiredView(source, net.cgsoft.widget.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, net.cgsoft.widget.R.id.scrollView, "field 'mScrollView'");
  }

  /**
   * Clearing every field lets the requestList and addData callbacks detect a destroyed view by
   * checking mTvAddGoods or mLlAddBag for null.
   */
  @Override public void unbind(T target) {
    target.mIvAddBag = null;
    target.mNoRecyclerView = null;
    target.mYesRecyclerView = null;
    target.mLlAddBag = null;
    target.mEtName = null;
    target.mEtNumber = null;
    target.mIvCommit = null;
    target.mTvAddGoods = null;
    target.mScrollView = null;
  }
}
