/*
 * Looks up the next button, the four page-indicator dots and the pager of a WelcomeActivity in the
 * given source, stores them in its fields, and clears them on unbind.
 */
package com.cyralin.aiyouma.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time if the layout lacks an id, and castView converts each view
   * to its field's type. The quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    view = finder.findRequiredView(source, R.id.dot_first, "field 'dot_first'");
    target.dot_first = finder.castView(view, R.id.dot_first, "field 'dot_first'");
    view = finder.findRequiredView(source, R.id.dot_second, "field 'dot_second'");
    target.dot_second = finder.castView(view, R.id.dot_second, "field 'dot_second'");
    view = finder.findRequiredView(source, R.id.dot_third, "field 'dot_third'");
    target.dot_third = finder.castView(view, R.id.dot_third, "field 'dot_third'");
    view = finder.findRequiredView(source, R.id.dot_si, "field 'dot_si'");
    target.dot_si = finder.castView(view, R.id.dot_si, "field 'dot_si'");
    view = finder.findRequiredView(source, R.id.vp_welcome, "field 'vp_welcome'");
    target.vp_welcome = finder.castView(view, R.id.vp_welcome, "field 'vp_welcome'");
  }

  /**
   * Drops all six view references so the activity no longer holds them.
   */
  @Override public void unbind(T target) {
    target.mBtNext = null;
    target.dot_first = null;
    target.dot_second = null;
    target.dot_third = null;
    target.dot_si = null;
    target.vp_welcome = null;
  }
}
