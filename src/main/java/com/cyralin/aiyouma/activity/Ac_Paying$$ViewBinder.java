/*
 * Binds the payment number, amount and pay-button TextViews of Ac_Paying. Each findRequiredView
 * fails with the quoted field name when its id is missing.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_Paying$$ViewBinder<T extends Ac_Paying> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_sn, "field 'mTvPaySn'");
    target.mTvPaySn = (TextView) finder.castView(view, R.id.tv_pay_sn, "field 'mTvPaySn'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
  }

  @Override public void unbind(T target) {
    // unbind clears all three fields, so the views can go once the activity is unbound.
    target.mTvPaySn = null;
    target.mTvPrice = null;
    target.mTvPay = null;
  }
}
