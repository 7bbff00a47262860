/*
 * Connects a NoLoginFragment's tile list and back image to views found by id in source, failing if
 * either is missing or of the wrong type; unbind nulls both fields again.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class NoLoginFragment$$ViewBinder<T extends NoLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mIvBack = null;
  }
}
