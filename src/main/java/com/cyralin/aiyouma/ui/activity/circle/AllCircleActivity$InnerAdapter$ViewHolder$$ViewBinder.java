/*
 * Fills the four row views of one AllCircleActivity list item from the item view passed as source:
 * the image plus the title, description and count texts. unbind sets the same four fields back to
 * null.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class AllCircleActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends AllCircleActivity.InnerAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up inside the row view, not the whole screen, so the item layout used
        // by the adapter must define all four.
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
        target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mTvTitle = null;
        target.mTvDescribe = null;
        target.mTvCount = null;
    }
}
