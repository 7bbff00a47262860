/*
 * Wires the list's header holder. The more-circles link, the horizontal circle strip, the ad strip
 * and the three message-badge views are each looked up by id in the header layout and cast to
 * their field types. Every lookup is required, so a header layout that lacks any of these ids
 * fails when the holder is created instead of leaving a null field. unbind nulls all six.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class CircleFragment$InnerAdapter$TopHolder$$ViewBinder<T extends CircleFragment.InnerAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.ad_recyclerView, "field 'adRecyclerView'");
    target.adRecyclerView = finder.castView(view, R.id.ad_recyclerView, "field 'adRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_mid_message, "field 'mIvMidMessage'");
    target.mIvMidMessage = finder.castView(view, R.id.iv_mid_message, "field 'mIvMidMessage'");
    view = finder.findRequiredView(source, R.id.tv_mid_message, "field 'mTvMidMessage'");
    target.mTvMidMessage = finder.castView(view, R.id.tv_mid_message, "field 'mTvMidMessage'");
    view = finder.findRequiredView(source, R.id.fl_mid_message, "field 'mFlMidMessage'");
    target.mFlMidMessage = finder.castView(view, R.id.fl_mid_message, "field 'mFlMidMessage'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mirrors bind field for field, so no header view reference survives on the holder
    // after unbinding.
    target.mLlMore = null;
    target.mDragRecyclerView = null;
    target.adRecyclerView = null;
    target.mIvMidMessage = null;
    target.mTvMidMessage = null;
    target.mFlMidMessage = null;
  }
}
