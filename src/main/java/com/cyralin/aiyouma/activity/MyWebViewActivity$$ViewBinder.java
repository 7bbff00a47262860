/*
 * Binds the action bar, progress bar and WebView of the web page screen into MyWebViewActivity.
 * The action bar id comes from the widget library's R class, while the other two ids come from the
 * app's own R class, so each lookup must use the matching class.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;

import net.cgsoft.widget.R;

public class MyWebViewActivity$$ViewBinder<T extends MyWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_Bar'");
    target.action_Bar = finder.castView(view, R.id.action_bar, "field 'action_Bar'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.myProgressBar, "field 'mMyProgressBar'");
    target.mMyProgressBar = finder.castView(view, com.cyralin.youga.aiyouma.R.id.myProgressBar, "field 'mMyProgressBar'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.wv_content, "field 'mWvContent'");
    target.mWvContent = finder.castView(view, com.cyralin.youga.aiyouma.R.id.wv_content, "field 'mWvContent'");
  }

  /**
   * Clears the same three fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.action_Bar = null;
    target.mMyProgressBar = null;
    target.mWvContent = null;
  }
}
