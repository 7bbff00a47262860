/*
 * Binds Ac_MorePanActivity's action bar and DragRecyclerView fields to the views with ids
 * actionBarRoot and recyclerView, failing if either is missing. It nulls both fields on unbind, so
 * they are usable only between those calls.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class Ac_MorePanActivity$$ViewBinder<T extends Ac_MorePanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
        target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mActionBarRoot = null;
        target.mRecyclerView = null;
    }
}
