/*
 * Copies the red-packet count text (tv_count), the tappable packet image (iv_shake) and the result
 * text (tv_result) into OpenRedBagActivity when ButterKnife.bind runs. Each is a required view and
 * is cast to its field's type.
 */
package com.cyralin.aiyouma.ui.activity.redbag;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class OpenRedBagActivity$$ViewBinder<T extends OpenRedBagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.iv_shake, "field 'mIvShake'");
        target.mIvShake = finder.castView(view, R.id.iv_shake, "field 'mIvShake'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
        target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    }

    /**
     * Sets the three fields back to null so that the activity's old views can be released after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mTvCount = null;
        target.mIvShake = null;
        target.mTvResult = null;
    }
}
