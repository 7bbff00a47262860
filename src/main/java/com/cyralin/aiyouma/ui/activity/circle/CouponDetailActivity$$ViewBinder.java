/*
 * Binds the eleven view fields of CouponDetailActivity from the given source: the action bar,
 * seven text views, two relative layouts and the photo. Each is looked up with findRequiredView
 * and cast into its field, and unbind nulls all eleven so no field keeps a view reference after it
 * runs.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import net.cgsoft.widget.R;

public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Only this id comes from the widget library's R imported at the top. Every other id is
        // taken from the app's own R by its full name, and the two must match the ids used in the
        // activity's field annotations.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_zhe, "field 'tvZhe'");
        target.tvZhe = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_zhe, "field 'tvZhe'");
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_code, "field 'tvCode'");
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_detail, "field 'tvDetail'");
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_up, "field 'rlUp'");
        target.rlUp = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_up, "field 'rlUp'");
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.photo, "field 'photo'");
        target.photo = finder.castView(view, com.cyralin.youga.aiyouma.R.id.photo, "field 'photo'");
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_use, "field 'tvUse'");
        target.tvUse = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_use, "field 'tvUse'");
        // The view the activity hides for coupons of type "0" and shows for all others.
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_zhe_zi, "field 'mTvZhezi'");
        target.mTvZhezi = finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_zhe_zi, "field 'mTvZhezi'");
        // The container the activity hides when the launch "type" is non-empty and not "1".
        view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_btn, "field 'mRlBtn'");
        target.mRlBtn = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_btn, "field 'mRlBtn'");
    }

    @Override
    public void unbind(T target) {
        target.actionBar = null;
        target.tvShopName = null;
        target.tvZhe = null;
        target.tvCode = null;
        target.tvDate = null;
        target.tvDetail = null;
        target.rlUp = null;
        target.photo = null;
        target.tvUse = null;
        target.mTvZhezi = null;
        target.mRlBtn = null;
    }
}
