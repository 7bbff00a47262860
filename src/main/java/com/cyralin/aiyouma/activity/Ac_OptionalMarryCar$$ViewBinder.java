/*
 * Generated ButterKnife binder that assigns the required ListView with id lv_car to the activity's
 * lv_car field and clears it again in unbind.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_OptionalMarryCar$$ViewBinder<T extends Ac_OptionalMarryCar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_car, "field 'lv_car'");
    target.lv_car = (ListView) finder.castView(view, R.id.lv_car, "field 'lv_car'");
  }

  @Override public void unbind(T target) {
    target.lv_car = null;
  }
}
