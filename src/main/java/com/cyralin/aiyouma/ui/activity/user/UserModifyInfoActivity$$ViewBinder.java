/*
 * Finds the view with id et_nickname in source and stores it in the activity's mEtNickname,
 * failing if that view is absent. unbind sets the field back to null.
 */
package com.cyralin.aiyouma.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class UserModifyInfoActivity$$ViewBinder<T extends UserModifyInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
        target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
    }

    @Override
    public void unbind(T target) {
        target.mEtNickname = null;
    }
}
