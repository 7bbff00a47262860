/*
 * Connects the views of one activity row to its holder's fields and clears them on unbind. The row
 * holder's constructor calls ButterKnife.bind with the inflated row as source, so each lookup
 * searches only that row and fails at once if the id is absent.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class Ac_ActListActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_ActListActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in the order the fields are declared in the holder; the order has no effect
     * beyond which missing id is reported first.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
        target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
        view = finder.findRequiredView(source, R.id.tv_location_name, "field 'mTvLocationName'");
        target.mTvLocationName = finder.castView(view, R.id.tv_location_name, "field 'mTvLocationName'");
        view = finder.findRequiredView(source, R.id.tv_act_time, "field 'mTvActTime'");
        target.mTvActTime = finder.castView(view, R.id.tv_act_time, "field 'mTvActTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.iv_join, "field 'mIvJoin'");
        target.mIvJoin = finder.castView(view, R.id.iv_join, "field 'mIvJoin'");
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect'");
        target.mIvCollect = finder.castView(view, R.id.iv_collect, "field 'mIvCollect'");
        view = finder.findRequiredView(source, R.id.tv_collect_number, "field 'mTvCollectNumber'");
        target.mTvCollectNumber = finder.castView(view, R.id.tv_collect_number, "field 'mTvCollectNumber'");
        view = finder.findRequiredView(source, R.id.iv_prise, "field 'mIvPrise'");
        target.mIvPrise = finder.castView(view, R.id.iv_prise, "field 'mIvPrise'");
        view = finder.findRequiredView(source, R.id.tv_prise_number, "field 'mTvPriseNumber'");
        target.mTvPriseNumber = finder.castView(view, R.id.tv_prise_number, "field 'mTvPriseNumber'");
        view = finder.findRequiredView(source, R.id.tv_join_number, "field 'mTvJoinNumber'");
        target.mTvJoinNumber = finder.castView(view, R.id.tv_join_number, "field 'mTvJoinNumber'");
        // The layout id and the field name are spelled differently, so a search for either one
        // alone will not find both.
        view = finder.findRequiredView(source, R.id.iv_first_mian, "field 'mIvFirstMain'");
        target.mIvFirstMain = finder.castView(view, R.id.iv_first_mian, "field 'mIvFirstMain'");
        // The coupon badge field follows a naming style different from the others, and unbind must
        // clear it under that same name.
        view = finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
        target.ivCoupon = finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
    }

    /**
     * This clears all thirteen fields bound above, one for one.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mTvGoods = null;
        target.mTvLocationName = null;
        target.mTvActTime = null;
        target.mTvPrice = null;
        target.mIvJoin = null;
        target.mIvCollect = null;
        target.mTvCollectNumber = null;
        target.mIvPrise = null;
        target.mTvPriseNumber = null;
        target.mTvJoinNumber = null;
        target.mIvFirstMain = null;
        target.ivCoupon = null;
    }
}
