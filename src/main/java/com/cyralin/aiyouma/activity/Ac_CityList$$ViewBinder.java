/*
 * Binds the located-city label and the city ListView of Ac_CityList. unbind nulls both, so the
 * activity keeps no view references afterwards.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_CityList$$ViewBinder<T extends Ac_CityList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes binding fail with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.tv_location_city, "field 'mTvLocationCity'");
    target.mTvLocationCity = (TextView) finder.castView(view, R.id.tv_location_city, "field 'mTvLocationCity'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'mLvCity'");
    target.mLvCity = (ListView) finder.castView(view, R.id.lv_city, "field 'mLvCity'");
  }

  @Override public void unbind(T target) {
    target.mTvLocationCity = null;
    target.mLvCity = null;
  }
}
