/*
 * Used by ButterKnife.bind and unbind for DiscoveryFragment: it looks up the required
 * R.id.container view, which fails if the view is absent, assigns it to mContainer as a
 * FrameLayout, and nulls that field again on unbind.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class DiscoveryFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = (FrameLayout) finder.castView(view, R.id.container, "field 'mContainer'");
    }

    @Override public void unbind(T target) {
        target.mContainer = null;
    }
}
