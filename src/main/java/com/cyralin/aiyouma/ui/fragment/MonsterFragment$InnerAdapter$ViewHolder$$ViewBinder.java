/*
 * Binds the five views of one category row (a colored front strip, the title, an indicator, the
 * horizontal card list and a tappable header) and clears them on unbind. InnerAdapter's ViewHolder
 * calls bind in its constructor. Its bindPosition then sets the title and color, attaches the card
 * adapter and installs the header click.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MonsterFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.MonsterFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.front_view, "field 'mFrontView'");
    target.mFrontView = finder.castView(view, R.id.front_view, "field 'mFrontView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    target.mIndicatorLayout = finder.castView(view, R.id.indicatorLayout, "field 'mIndicatorLayout'");
    // This is the row's horizontal card list, which bindPosition gives a layout manager, a divider
    // and a snap helper only on first setup.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
  }

  @Override
  public void unbind(T target) {
    target.mFrontView = null;
    target.mTvTitle = null;
    target.mIndicatorLayout = null;
    target.mRecyclerView = null;
    target.mLlHead = null;
  }
}
