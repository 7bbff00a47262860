/*
 * Looks up the success screen's text view and its button by id in the given source and stores them
 * in tv_content and tv_goto_mine on bind, then clears both fields on unbind.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_HotelSuccess$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.mall.Ac_HotelSuccess> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_conent, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_conent, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_goto_mine, "field 'tv_goto_mine'");
    target.tv_goto_mine = finder.castView(view, R.id.tv_goto_mine, "field 'tv_goto_mine'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.tv_goto_mine = null;
  }
}
