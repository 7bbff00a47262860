/*
 * Binds the lv_order ListView of Ac_OrderDetalis, which shows the orders of one payment, and nulls
 * it on unbind. A missing id fails binding with the quoted field name.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_OrderDetalis$$ViewBinder<T extends Ac_OrderDetalis> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_order, "field 'mLvOrder'");
    target.mLvOrder = (ListView) finder.castView(view, R.id.lv_order, "field 'mLvOrder'");
  }

  @Override public void unbind(T target) {
    target.mLvOrder = null;
  }
}
