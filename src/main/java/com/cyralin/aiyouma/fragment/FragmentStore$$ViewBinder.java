/*
 * Copies five views from the favourites fragment's inflated root into its fields, by id, for
 * ButterKnife.bind; findRequiredView fails when an id is absent from the layout, and castView
 * fails when a view's type doesn't match the field.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;

public class FragmentStore$$ViewBinder<T extends FragmentStore> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_all_order, "field 'mListView'");
    // Assigns the target's field directly, so the field cannot be private in FragmentStore.
    target.mListView = (ListView) finder.castView(view, R.id.lv_all_order, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'mRefreshLayout'");
    target.mRefreshLayout = (CustomSwipeRefreshLayout) finder.castView(view, R.id.scr_service_progress, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'mLlEmpty'");
    target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_no_collection, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'mTvGoto'");
    target.mTvGoto = (TextView) finder.castView(view, R.id.tv_goto, "field 'mTvGoto'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the views once the fragment's view is destroyed, and leaves
    // null fields for any late callback to check.
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mLlEmpty = null;
    target.mTvContent = null;
    target.mTvGoto = null;
  }
}
