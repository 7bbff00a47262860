/*
 * Binds the single finish TextView of Ac_ComentSuccess and clears it on unbind. castView's generic
 * return takes the field's type, so no explicit cast is written.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ComentSuccess$$ViewBinder<T extends Ac_ComentSuccess> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish'");
        target.mTvFinish = finder.castView(view, R.id.tv_finish, "field 'mTvFinish'");
    }

    @Override
    public void unbind(T target) {
        target.mTvFinish = null;
    }
}
