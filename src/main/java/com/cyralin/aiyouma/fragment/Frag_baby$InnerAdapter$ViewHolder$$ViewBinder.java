/*
 * Fills the four views of a Frag_baby article-row holder from its row view through ButterKnife,
 * and clears them again. Each lookup is required and cast to the field's type, and the quoted
 * field name is reported if an id is absent. unbind sets the same four fields back to null so the
 * holder no longer refers to the row's views.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class Frag_baby$InnerAdapter$ViewHolder$$ViewBinder<T extends Frag_baby.InnerAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
        target.mSdvGoodsPhoto = finder.castView(view, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_goods_score, "field 'mTvGoodsScore'");
        target.mTvGoodsScore = finder.castView(view, R.id.tv_goods_score, "field 'mTvGoodsScore'");
    }

    @Override
    public void unbind(T target) {
        target.mSdvGoodsPhoto = null;
        target.mTvName = null;
        target.mTvContent = null;
        target.mTvGoodsScore = null;
    }
}
