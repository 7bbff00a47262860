/*
 * Fills a music row's holder. source is the row view passed to the holder's constructor. The name
 * text and the check image are found in it by id and stored in mTvName and mIvCheck, and each
 * lookup fails if its view is missing. unbind clears both fields.
 */
package com.cyralin.aiyouma.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_music$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_music.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'");
        target.mIvCheck = finder.castView(view, R.id.iv_check, "field 'mIvCheck'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mIvCheck = null;
    }
}
