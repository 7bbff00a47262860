/*
 * Connects the six view fields of a NoBabyFragment to views in its layout, and clears them again.
 * bind looks up each view by its resource id in source and casts it to the field's type. The
 * quoted field name only describes the field when a lookup or cast fails. unbind sets the same six
 * fields back to null, so bind must run again before the fields are used.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.view.gallery.EcoGallery;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class NoBabyFragment$$ViewBinder<T extends NoBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so each field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.gallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.gallery, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    view = finder.findRequiredView(source, R.id.tv_to_date, "field 'mTvToDate'");
    target.mTvToDate = finder.castView(view, R.id.tv_to_date, "field 'mTvToDate'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mDragRecyclerView = null;
    target.mGallery = null;
    target.mViewPager = null;
    target.mTvToday = null;
    target.mTvToDate = null;
  }
}
