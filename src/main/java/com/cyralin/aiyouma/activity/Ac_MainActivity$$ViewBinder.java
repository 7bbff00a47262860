/*
 * Connects the main screen's views to an Ac_MainActivity instance by resource id, and later clears
 * those references. bind runs against a source and fills each of the 26 bound fields in turn.
 * unbind sets the same 26 fields to null so the target no longer holds its views. The activity
 * starts this with ButterKnife.bind(this). Each pair of lines here matches one @Bind field in the
 * activity.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.view.viewpager.CustomViewPager;
import com.cyralin.youga.aiyouma.R;

/**
 * T can be Ac_MainActivity or any subclass of it. The fields are assigned directly, so the
 * activity must not declare them private.
 */
public class Ac_MainActivity$$ViewBinder<T extends Ac_MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each pair of lines finds the view by id, then
    // casts it to the type of the field it fills.
    View view;
    // findRequiredView raises an error instead of returning null when the id is absent. The quoted
    // text names the field in that error, so a layout without ll_order stops binding at this line.
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    // castView takes its return type from the field being assigned: LinearLayout here, ImageView
    // or TextView below. A view of another class fails with the same field description.
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'll_sale'");
    target.ll_sale = finder.castView(view, R.id.ll_sale, "field 'll_sale'");
    view = finder.findRequiredView(source, R.id.ll_task, "field 'll_task'");
    target.ll_task = finder.castView(view, R.id.ll_task, "field 'll_task'");
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'll_mine'");
    target.ll_mine = finder.castView(view, R.id.ll_mine, "field 'll_mine'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.ll_discovery, "field 'll_discovery'");
    target.ll_discovery = finder.castView(view, R.id.ll_discovery, "field 'll_discovery'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'");
    target.iv_message = finder.castView(view, R.id.iv_message, "field 'iv_message'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tv_task'");
    target.tv_task = finder.castView(view, R.id.tv_task, "field 'tv_task'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'iv_order'");
    target.iv_order = finder.castView(view, R.id.iv_order, "field 'iv_order'");
    view = finder.findRequiredView(source, R.id.iv_sale, "field 'iv_sale'");
    target.iv_sale = finder.castView(view, R.id.iv_sale, "field 'iv_sale'");
    view = finder.findRequiredView(source, R.id.iv_task, "field 'iv_task'");
    target.iv_task = finder.castView(view, R.id.iv_task, "field 'iv_task'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'");
    target.iv_mine = finder.castView(view, R.id.iv_mine, "field 'iv_mine'");
    view = finder.findRequiredView(source, R.id.iv_discovery, "field 'iv_discovery'");
    target.iv_discovery = finder.castView(view, R.id.iv_discovery, "field 'iv_discovery'");
    view = finder.findRequiredView(source, R.id.tv_discovery, "field 'tv_discovery'");
    target.tv_discovery = finder.castView(view, R.id.tv_discovery, "field 'tv_discovery'");
    // Field names need not match ids. vp_main_fragment fills viewPager, and later pairs put ids
    // such as iv_home into fields with the m prefix, such as mIvHome.
    view = finder.findRequiredView(source, R.id.vp_main_fragment, "field 'viewPager'");
    // The cast target here is CustomViewPager, the field's declared type, not a plain ViewPager.
    target.viewPager = finder.castView(view, R.id.vp_main_fragment, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_issue_topic, "field 'mIvIssueTopic'");
    target.mIvIssueTopic = finder.castView(view, R.id.iv_issue_topic, "field 'mIvIssueTopic'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'mIvHome'");
    target.mIvHome = finder.castView(view, R.id.iv_home, "field 'mIvHome'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'mTvHome'");
    target.mTvHome = finder.castView(view, R.id.tv_home, "field 'mTvHome'");
    view = finder.findRequiredView(source, R.id.ll_home, "field 'mLlHome'");
    target.mLlHome = finder.castView(view, R.id.ll_home, "field 'mLlHome'");
    view = finder.findRequiredView(source, R.id.iv_watch, "field 'mIvWatch'");
    target.mIvWatch = finder.castView(view, R.id.iv_watch, "field 'mIvWatch'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.ll_watch, "field 'mLlWatch'");
    target.mLlWatch = finder.castView(view, R.id.ll_watch, "field 'mLlWatch'");
  }

  /**
   * This is the counterpart of bind. It is meant to run once the views are no longer used.
   */
  @Override
  public void unbind(T target) {
    // Clears the same 26 fields that bind sets, in the same order. A field added to bind but left
    // out here would still reference its view after unbind.
    target.ll_order = null;
    target.ll_sale = null;
    target.ll_task = null;
    target.ll_mine = null;
    target.ll_message = null;
    target.ll_discovery = null;
    target.iv_message = null;
    target.tv_message = null;
    target.tv_order = null;
    target.tv_sale = null;
    target.tv_task = null;
    target.tv_mine = null;
    target.iv_order = null;
    target.iv_sale = null;
    target.iv_task = null;
    target.iv_mine = null;
    target.iv_discovery = null;
    target.tv_discovery = null;
    target.viewPager = null;
    target.mIvIssueTopic = null;
    target.mIvHome = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mIvWatch = null;
    target.mTvWatch = null;
    target.mLlWatch = null;
  }
}
