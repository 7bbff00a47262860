/*
 * Connects PhotoCropActivity's mIvCrop to the iv_crop view for ButterKnife. bind finds the
 * required view and stores it, and unbind clears the field.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class PhotoCropActivity$$ViewBinder<T extends PhotoCropActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_crop, "field 'mIvCrop'");
        target.mIvCrop = finder.castView(view, R.id.iv_crop, "field 'mIvCrop'");
    }

    @Override
    public void unbind(T target) {
        target.mIvCrop = null;
    }
}
