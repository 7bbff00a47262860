/*
 * Connects FragmentDetails' seven view fields to views under a source and clears them again. bind
 * finds each id with findRequiredView and converts the match to the field's type with castView.
 * unbind nulls the same seven fields. The two methods must cover the same fields as the @Bind
 * annotations in FragmentDetails, so adding or removing a binding there means changing both here.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.youga.recyclerview.DragRecyclerView;

import net.cgsoft.widget.R;

public class FragmentDetails$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.order.FragmentDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name identifies which
    // binding failed. The scroll view id comes from net.cgsoft.widget.R, while the other six come
    // from the app's R.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.ll_more_sys, "field 'mLlMoreSys'");
    target.mLlMoreSys = finder.castView(view, com.cyralin.youga.aiyouma.R.id.ll_more_sys, "field 'mLlMoreSys'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.ll_service_more, "field 'mLlServiceMore'");
    target.mLlServiceMore = finder.castView(view, com.cyralin.youga.aiyouma.R.id.ll_service_more, "field 'mLlServiceMore'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, com.cyralin.youga.aiyouma.R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, com.cyralin.youga.aiyouma.R.id.gridview, "field 'mGridView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view tree, so they must not be
    // read again before the next bind.
    target.mScrollView = null;
    target.mRlTop = null;
    target.mLlMoreSys = null;
    target.mLlServiceMore = null;
    target.mTabLayout = null;
    target.mDragRecyclerView = null;
    target.mGridView = null;
  }
}
