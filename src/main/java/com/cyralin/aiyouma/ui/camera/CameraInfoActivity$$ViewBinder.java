/*
 * Fills the photographer screen's fields from views found by id in source: the avatar image, name,
 * level, intro and the reserve text. Each lookup fails if its view is absent.
 */
package com.cyralin.aiyouma.ui.camera;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class CameraInfoActivity$$ViewBinder<T extends CameraInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvAvatar'");
        target.mSdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'mSdvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
        target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
        target.mTvIntro = finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
        view = finder.findRequiredView(source, R.id.tv_reserve, "field 'mTvReserve'");
        target.mTvReserve = finder.castView(view, R.id.tv_reserve, "field 'mTvReserve'");
    }

    /**
     * unbind sets all five view fields back to null, so the activity keeps no reference to these
     * views afterwards.
     */
    @Override
    public void unbind(T target) {
        target.mSdvAvatar = null;
        target.mTvName = null;
        target.mTvLevel = null;
        target.mTvIntro = null;
        target.mTvReserve = null;
    }
}
