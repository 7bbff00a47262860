/*
 * Connects the six views of one shop card in the horizontal row to its holder's fields, and clears
 * them on unbind. The holder's constructor calls ButterKnife.bind with its item view as source, so
 * the lookups search only inside that card.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class Ac_ActListActivity$HorizontalAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_ActListActivity.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup throws if the card layout lacks the id or holds a view of a different
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.iv_isgood, "field 'mIvIsgood'");
        target.mIvIsgood = finder.castView(view, R.id.iv_isgood, "field 'mIvIsgood'");
        view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
        target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
        view = finder.findRequiredView(source, R.id.tv_county_baby, "field 'mTvCountyBaby'");
        target.mTvCountyBaby = finder.castView(view, R.id.tv_county_baby, "field 'mTvCountyBaby'");
        view = finder.findRequiredView(source, R.id.tv_location_name, "field 'mTvLocationName'");
        target.mTvLocationName = finder.castView(view, R.id.tv_location_name, "field 'mTvLocationName'");
        view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'mTvCollectCount'");
        target.mTvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'mTvCollectCount'");
    }

    /**
     * This clears the same six fields that bind fills.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mIvIsgood = null;
        target.mTvGoods = null;
        target.mTvCountyBaby = null;
        target.mTvLocationName = null;
        target.mTvCollectCount = null;
    }
}
