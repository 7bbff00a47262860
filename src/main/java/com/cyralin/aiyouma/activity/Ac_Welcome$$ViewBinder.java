/*
 * Connects Ac_Welcome's two view fields to the layout: bind looks up R.id.tencent_ad and R.id.sdv
 * in source, casts each view to its field type and stores it on the target.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class Ac_Welcome$$ViewBinder<T extends Ac_Welcome> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tencent_ad, "field 'mTencentAd'");
        target.mTencentAd = finder.castView(view, R.id.tencent_ad, "field 'mTencentAd'");
        view = finder.findRequiredView(source, R.id.sdv, "field 'mSdv'");
        target.mSdv = finder.castView(view, R.id.sdv, "field 'mSdv'");
    }

    /**
     * Clears only the two field references; the views themselves are not touched.
     */
    @Override public void unbind(T target) {
        target.mTencentAd = null;
        target.mSdv = null;
    }
}
