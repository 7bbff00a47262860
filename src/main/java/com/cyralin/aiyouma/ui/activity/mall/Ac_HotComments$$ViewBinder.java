/*
 * Connects Ac_HotComments' mRecyclerView: bind() finds R.id.recyclerView in source and casts it
 * into the field, and unbind() clears it.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_HotComments$$ViewBinder<T extends Ac_HotComments> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
