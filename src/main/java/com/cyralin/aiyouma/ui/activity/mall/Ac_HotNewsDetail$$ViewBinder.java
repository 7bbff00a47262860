/*
 * Connects the news detail screen to its layout: bind looks up eleven views by resource id in the
 * given source and stores each one, cast to the field's type, in the matching field of the target,
 * and unbind sets those same fields back to null. Bind has to run after the layout is set on the
 * source, because every lookup is required.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_HotNewsDetail$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view with the given id in source, failing with the quoted field
   * name in the message if the view is missing, then casts it to the field's declared type. The
   * pairs are independent, since each writes a different field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webcontent, "field 'webcontent'");
    target.webcontent = finder.castView(view, R.id.webcontent, "field 'webcontent'");
    view = finder.findRequiredView(source, R.id.et_comments, "field 'et_comments'");
    target.et_comments = finder.castView(view, R.id.et_comments, "field 'et_comments'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.ll_noFocus, "field 'll_noFocus'");
    target.ll_noFocus = finder.castView(view, R.id.ll_noFocus, "field 'll_noFocus'");
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'll_praise'");
    target.ll_praise = finder.castView(view, R.id.ll_praise, "field 'll_praise'");
    view = finder.findRequiredView(source, R.id.ll_comments, "field 'll_comments'");
    target.ll_comments = finder.castView(view, R.id.ll_comments, "field 'll_comments'");
    view = finder.findRequiredView(source, R.id.tv_praiseCount, "field 'tv_praiseCount'");
    target.tv_praiseCount = finder.castView(view, R.id.tv_praiseCount, "field 'tv_praiseCount'");
    view = finder.findRequiredView(source, R.id.tv_commentsCount, "field 'tv_commentsCount'");
    target.tv_commentsCount = finder.castView(view, R.id.tv_commentsCount, "field 'tv_commentsCount'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'iv_praise'");
    target.iv_praise = finder.castView(view, R.id.iv_praise, "field 'iv_praise'");
    view = finder.findRequiredView(source, R.id.iv_comments, "field 'iv_comments'");
    target.iv_comments = finder.castView(view, R.id.iv_comments, "field 'iv_comments'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'sw_refresh'");
    target.sw_refresh = finder.castView(view, R.id.sw_refresh, "field 'sw_refresh'");
  }

  /**
   * Clears every field that bind filled, so the screen no longer holds references to its views
   * after unbinding; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.webcontent = null;
    target.et_comments = null;
    target.tv_send = null;
    target.ll_noFocus = null;
    target.ll_praise = null;
    target.ll_comments = null;
    target.tv_praiseCount = null;
    target.tv_commentsCount = null;
    target.iv_praise = null;
    target.iv_comments = null;
    target.sw_refresh = null;
  }
}
