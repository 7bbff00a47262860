/*
 * Binds the name, size, number and state text views of one row holder of the inner adapter of
 * Ac_PickUpDetails. The ids are found within the source passed to bind, so each holder gets the
 * views of its own row.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_PickUpDetails$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_PickUpDetails.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws with the quoted field name if the row layout lacks that id.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
        target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    }

    /**
     * Clears all four fields, so a discarded holder keeps no row views.
     */
    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvSize = null;
        target.mTvNumber = null;
        target.mTvState = null;
    }
}
