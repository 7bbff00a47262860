/*
 * Fills the photographer list screen's mTvDate and mRecyclerView from the views with ids tv_date
 * and recyclerView in source. unbind sets both back to null.
 */
package com.cyralin.aiyouma.ui.camera;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class OnLineCameraActivity$$ViewBinder<T extends OnLineCameraActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvDate = null;
        target.mRecyclerView = null;
    }
}
