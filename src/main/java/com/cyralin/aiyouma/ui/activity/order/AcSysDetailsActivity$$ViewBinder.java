/*
 * Connects AcSysDetailsActivity's four view fields to the views with matching ids in its layout,
 * and clears them again. bind looks up each id as a required view and casts it to the field's
 * declared type. unbind sets every field back to null, so the fields are usable only between the
 * two calls.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class AcSysDetailsActivity$$ViewBinder<T extends AcSysDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name goes with each lookup so that a missing or wrongly typed view can
        // be reported by the field it was meant for.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.vp_view_pager, "field 'mVpViewPager'");
        target.mVpViewPager = finder.castView(view, R.id.vp_view_pager, "field 'mVpViewPager'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
        target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
        view = finder.findRequiredView(source, R.id.tv_consulting, "field 'mTvConsult'");
        target.mTvConsult = finder.castView(view, R.id.tv_consulting, "field 'mTvConsult'");
    }

    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
        target.mVpViewPager = null;
        target.mRlTop = null;
        target.mTvConsult = null;
    }
}
