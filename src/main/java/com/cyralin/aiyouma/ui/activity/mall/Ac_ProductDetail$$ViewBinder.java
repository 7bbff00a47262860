/*
 * Copies the WebView with id wv_content into Ac_ProductDetail.mWvContent when ButterKnife.bind
 * runs, and sets the field to null again on unbind. The quoted field name only labels the error
 * that is raised when the layout lacks that view.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ProductDetail$$ViewBinder<T extends Ac_ProductDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_content, "field 'mWvContent'");
        target.mWvContent = finder.castView(view, R.id.wv_content, "field 'mWvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mWvContent = null;
    }
}
