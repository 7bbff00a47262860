/*
 * Wires the fragment's seven annotated view fields to its inflated layout and clears them again.
 * bind looks each id up in the source view through the Finder, casts the result to the field's
 * declared type and stores it on the target. unbind nulls the same seven fields, and the
 * fragment's network callbacks check for those nulls when a response arrives after the view is
 * gone.
 */
package com.cyralin.aiyouma.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class MarryProductFragment$$ViewBinder<T extends MarryProductFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: the quoted string names the field, so the error raised for a missing
   * id or a wrong view type points at it. The fragment calls this from onCreateView, so every
   * field is set before onActivityCreated uses them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'mTvToolbar'");
    target.mTvToolbar = finder.castView(view, R.id.tv_toolbar, "field 'mTvToolbar'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
  }

  @Override public void unbind(T target) {
    target.mBtnSearch = null;
    target.mConvenientBanner = null;
    target.mTvToolbar = null;
    target.mIvMessage = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;
  }
}
