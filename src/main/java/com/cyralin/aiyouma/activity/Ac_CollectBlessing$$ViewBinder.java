/*
 * Binds the one ListView field of the activity to lv_collect_bless, failing if the layout lacks
 * that id, and sets the field back to null on unbind.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_CollectBlessing$$ViewBinder<T extends Ac_CollectBlessing> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_collect_bless, "field 'lv_collect_bless'");
    target.lv_collect_bless = (ListView) finder.castView(view, R.id.lv_collect_bless, "field 'lv_collect_bless'");
  }

  @Override public void unbind(T target) {
    target.lv_collect_bless = null;
  }
}
