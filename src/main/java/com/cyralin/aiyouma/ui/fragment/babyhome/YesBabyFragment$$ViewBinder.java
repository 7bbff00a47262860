/*
 * Attaches the seven view fields of YesBabyFragment to the views of a bound layout, and detaches
 * them again. bind asks the finder for each view id, then casts the view to the type of its field.
 * unbind sets the same fields to null, so the fragment keeps no views once its layout is gone.
 * bind must run before the fragment reads any of these fields.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.view.gallery.EcoGallery;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class YesBabyFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.babyhome.YesBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast passes the field's name as text, which ButterKnife puts in its error
    // message when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.gallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.gallery, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_product, "field 'mLlProduct'");
    target.mLlProduct = finder.castView(view, R.id.ll_product, "field 'mLlProduct'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'mTvProduct'");
    target.mTvProduct = finder.castView(view, R.id.tv_product, "field 'mTvProduct'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind sets. Any field added to bind must be cleared here too.
    target.mRecyclerView = null;
    target.mDragRecyclerView = null;
    target.mGallery = null;
    target.mViewPager = null;
    target.mLlProduct = null;
    target.mTvProduct = null;
    target.mTvToday = null;
  }
}
