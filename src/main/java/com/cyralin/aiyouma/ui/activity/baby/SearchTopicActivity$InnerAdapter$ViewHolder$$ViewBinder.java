/*
 * Fills the five view fields of one article row holder from that row's inflated view, and clears
 * them again. It follows the same find-then-cast pattern, so a missing id or a wrong view type
 * fails with the quoted field name. The holder's constructor calls ButterKnife.bind(this, view),
 * so these fields are set before bindPosition runs. unbind nulls the same five fields.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class SearchTopicActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.baby.SearchTopicActivity.InnerAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
        // The adapter loads images into this field through ImageLoader, which works because
        // SimpleDraweeView is an ImageView subclass.
        target.mSdvGoodsPhoto = (SimpleDraweeView) finder.castView(view, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_prise_count, "field 'mTvPriseCount'");
        target.mTvPriseCount = (TextView) finder.castView(view, R.id.tv_prise_count, "field 'mTvPriseCount'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
        target.mTvCommentCount = (TextView) finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    }

    @Override
    public void unbind(T target) {
        target.mSdvGoodsPhoto = null;
        target.mTvName = null;
        target.mTvContent = null;
        target.mTvPriseCount = null;
        target.mTvCommentCount = null;
    }
}
