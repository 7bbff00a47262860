/*
 * Binds the pager, the three tab labels, the three clickable tab rows and the three underline
 * views to the activity's fields, and nulls all ten on unbind. Every lookup goes through
 * findRequiredView, so a layout missing any of these ids fails at bind time rather than later.
 */
package com.cyralin.aiyouma.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_Collection$$ViewBinder<T extends Ac_Collection> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    target.vp_order_fragment = (ViewPager) finder.castView(view, R.id.vp_order_fragment, "field 'vp_order_fragment'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tv_store'");
    target.tv_store = (TextView) finder.castView(view, R.id.tv_store, "field 'tv_store'");
    view = finder.findRequiredView(source, R.id.rl_store, "field 'rl_store'");
    target.rl_store = (RelativeLayout) finder.castView(view, R.id.rl_store, "field 'rl_store'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tv_goods'");
    target.tv_goods = (TextView) finder.castView(view, R.id.tv_goods, "field 'tv_goods'");
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rl_goods'");
    target.rl_goods = (RelativeLayout) finder.castView(view, R.id.rl_goods, "field 'rl_goods'");
    view = finder.findRequiredView(source, R.id.tv_cases, "field 'tv_cases'");
    target.tv_cases = (TextView) finder.castView(view, R.id.tv_cases, "field 'tv_cases'");
    // al_cases is the third clickable tab row, bound as RelativeLayout like rl_store and rl_goods.
    // The activity's onClick matches on its id.
    view = finder.findRequiredView(source, R.id.al_cases, "field 'al_cases'");
    target.al_cases = (RelativeLayout) finder.castView(view, R.id.al_cases, "field 'al_cases'");
    // The three underline views need no castView, because their fields are typed as plain View and
    // any widget class fits.
    view = finder.findRequiredView(source, R.id.view_cases, "field 'view_cases'");
    target.view_cases = view;
    view = finder.findRequiredView(source, R.id.view_store, "field 'view_store'");
    target.view_store = view;
    view = finder.findRequiredView(source, R.id.view_goods, "field 'view_goods'");
    target.view_goods = view;
  }

  /**
   * Called from ButterKnife.unbind; after it, each of the ten fields is null.
   */
  @Override public void unbind(T target) {
    target.vp_order_fragment = null;
    target.tv_store = null;
    target.rl_store = null;
    target.tv_goods = null;
    target.rl_goods = null;
    target.tv_cases = null;
    target.al_cases = null;
    target.view_cases = null;
    target.view_store = null;
    target.view_goods = null;
  }
}
