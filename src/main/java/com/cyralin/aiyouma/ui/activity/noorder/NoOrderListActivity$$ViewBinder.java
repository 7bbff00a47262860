/*
 * Copies the RecyclerView (id recyclerView) and the empty-list label (id tv_empty) into
 * NoOrderListActivity when ButterKnife.bind runs. Both are required views, so a layout missing
 * either one fails at bind time.
 */
package com.cyralin.aiyouma.ui.activity.noorder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class NoOrderListActivity$$ViewBinder<T extends NoOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
        target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    }

    /**
     * Sets both fields to null so that the old views are no longer referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mTvEmpty = null;
    }
}
