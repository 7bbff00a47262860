/*
 * Binds and releases the two views of Ac_ShippingAddress for ButterKnife. bind looks up each id in
 * the source, casts the view to the field's type and stores it on the target. unbind clears both
 * fields so the activity stops holding them.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ShippingAddress$$ViewBinder<T extends Ac_ShippingAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address, "field 'mLvAddress'");
    target.mLvAddress = (ListView) finder.castView(view, R.id.lv_address, "field 'mLvAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'mTvAddAddress'");
    target.mTvAddAddress = (TextView) finder.castView(view, R.id.tv_add_address, "field 'mTvAddAddress'");
  }

  @Override public void unbind(T target) {
    target.mLvAddress = null;
    target.mTvAddAddress = null;
  }
}
