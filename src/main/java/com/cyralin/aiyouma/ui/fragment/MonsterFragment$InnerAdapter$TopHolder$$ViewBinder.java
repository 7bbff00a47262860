/*
 * Resolves the sixteen views of the composite header row at the top of the category list: the
 * category pager and its indicator, the four headline texts and their flipper, several entry
 * tiles, the store count and a nested product strip. TopHolder's constructor calls bind. Its
 * bindPosition then reads and writes these fields on every rebind, and unbind nulls all sixteen.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MonsterFragment$InnerAdapter$TopHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.MonsterFragment.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pager and indicator found here are later paired through setupWithViewPager, so both ids
    // must exist in the header layout.
    view = finder.findRequiredView(source, R.id.childViewPager, "field 'mChildViewPager'");
    target.mChildViewPager = finder.castView(view, R.id.childViewPager, "field 'mChildViewPager'");
    view = finder.findRequiredView(source, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    target.mIndicatorLayout = finder.castView(view, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    // The four text views hold two headline pairs, and the flip runnable rewrites tv1/tv2 and
    // tv3/tv4 on alternate steps, so all four are required.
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
    view = finder.findRequiredView(source, R.id.sdv_wedding_party, "field 'mSdvWeddingParty'");
    target.mSdvWeddingParty = finder.castView(view, R.id.sdv_wedding_party, "field 'mSdvWeddingParty'");
    view = finder.findRequiredView(source, R.id.ll_marry_product, "field 'mLlMarryProduct'");
    target.mLlMarryProduct = finder.castView(view, R.id.ll_marry_product, "field 'mLlMarryProduct'");
    view = finder.findRequiredView(source, R.id.ll_marry_plan, "field 'mLlMarryPlan'");
    target.mLlMarryPlan = finder.castView(view, R.id.ll_marry_plan, "field 'mLlMarryPlan'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ll_wedding_planner, "field 'mLlWeddingPlanner'");
    target.mLlWeddingPlanner = finder.castView(view, R.id.ll_wedding_planner, "field 'mLlWeddingPlanner'");
    view = finder.findRequiredView(source, R.id.id_monster_wedding_budget, "field 'mIdMonsterWeddingBudget'");
    target.mIdMonsterWeddingBudget = finder.castView(view, R.id.id_monster_wedding_budget, "field 'mIdMonsterWeddingBudget'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    // This id equals the fragment's own list id, but the search is confined to source, the
    // header's item view, so it yields the nested horizontal product strip.
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these does not stop the flip runnable, because it keeps its own references to the
    // texts and the flipper.
    target.mChildViewPager = null;
    target.mIndicatorLayout = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mViewFlipper = null;
    target.mLlMarryHot = null;
    target.mSdvWeddingParty = null;
    target.mLlMarryProduct = null;
    target.mLlMarryPlan = null;
    target.mTvCount = null;
    target.mLlWeddingPlanner = null;
    target.mIdMonsterWeddingBudget = null;
    target.mLlMore = null;
    target.mDragRecyclerView = null;
  }
}
