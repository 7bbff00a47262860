/*
 * Fills the three text fields of a ReserveRecordActivity booking row from the row's view: bind
 * finds tv_name, tv_date and tv_state under the given source and casts each to the field's type,
 * and unbind sets all three back to null.
 */
package com.cyralin.aiyouma.ui.camera;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class ReserveRecordActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends ReserveRecordActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvDate = null;
        target.mTvState = null;
    }
}
