/*
 * Binds the recyclerView of Ac_PickUpDetails when ButterKnife.bind runs on it. Binding fails with
 * the quoted field name if the id is absent, and unbind nulls the field.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_PickUpDetails$$ViewBinder<T extends Ac_PickUpDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
