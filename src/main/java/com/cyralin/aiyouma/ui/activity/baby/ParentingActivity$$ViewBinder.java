/*
 * Connects a ParentingActivity to its layout. bind finds the container view by id, casts it and
 * stores it in mContainer, and unbind clears that field again.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class ParentingActivity$$ViewBinder<T extends ParentingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mContainer = null;
    }
}
