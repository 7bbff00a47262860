/*
 * Binds WebViewActivity's progress bar, web view and action bar from the layout and nulls them in
 * unbind. The action bar's id comes from the net.cgsoft.widget R class, the other two from the
 * app's own R. Each lookup is required and then cast to the field's type.
 */
package com.cyralin.aiyouma.ui.activity;

import android.view.View;

import com.cyralin.youga.aiyouma.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'mMyProgressBar'");
        target.mMyProgressBar = finder.castView(view, R.id.myProgressBar, "field 'mMyProgressBar'");
        view = finder.findRequiredView(source, R.id.wv_content, "field 'mWvContent'");
        target.mWvContent = finder.castView(view, R.id.wv_content, "field 'mWvContent'");
        view = finder.findRequiredView(source, net.cgsoft.widget.R.id.action_bar, "field 'action_Bar'");
        target.action_Bar = finder.castView(view, net.cgsoft.widget.R.id.action_bar, "field 'action_Bar'");
    }

    @Override public void unbind(T target) {
        target.mMyProgressBar = null;
        target.mWvContent = null;
        target.action_Bar = null;
    }
}
