/*
 * Connects ten views in SettingActivity's layout to its fields and later clears them. bind finds
 * each id with findRequiredView, which in ButterKnife throws when the id is not present. castView
 * then converts each result to the field type, TextView, LinearLayout or Button. Several field
 * names differ from their ids, such as tv_url into mTvUrl and ll_yin_si into mLlYinsi, so the id,
 * not the field name, decides which view a field holds. unbind sets all ten fields to null.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text names the field only in the exception raised when a view is missing or cannot
   * be cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'");
    target.tv_cache = finder.castView(view, R.id.tv_cache, "field 'tv_cache'");
    view = finder.findRequiredView(source, R.id.ll_cache, "field 'll_cache'");
    target.ll_cache = finder.castView(view, R.id.ll_cache, "field 'll_cache'");
    view = finder.findRequiredView(source, R.id.ll_updatepassword, "field 'll_updatepassword'");
    target.ll_updatepassword = finder.castView(view, R.id.ll_updatepassword, "field 'll_updatepassword'");
    view = finder.findRequiredView(source, R.id.tv_unloging, "field 'tv_unloging'");
    target.tv_unloging = finder.castView(view, R.id.tv_unloging, "field 'tv_unloging'");
    view = finder.findRequiredView(source, R.id.tv_url, "field 'mTvUrl'");
    target.mTvUrl = finder.castView(view, R.id.tv_url, "field 'mTvUrl'");
    view = finder.findRequiredView(source, R.id.btn_change, "field 'mBtnChange'");
    target.mBtnChange = finder.castView(view, R.id.btn_change, "field 'mBtnChange'");
    view = finder.findRequiredView(source, R.id.ll_debug, "field 'mLlDebug'");
    target.mLlDebug = finder.castView(view, R.id.ll_debug, "field 'mLlDebug'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_yin_si, "field 'mLlYinsi'");
    target.mLlYinsi = finder.castView(view, R.id.ll_yin_si, "field 'mLlYinsi'");
    view = finder.findRequiredView(source, R.id.ll_xie_yi, "field 'mLlXieyi'");
    target.mLlXieyi = finder.castView(view, R.id.ll_xie_yi, "field 'mLlXieyi'");
  }

  @Override public void unbind(T target) {
    // After this runs, the activity's view fields are null, and any use of them throws
    // NullPointerException.
    target.tv_cache = null;
    target.ll_cache = null;
    target.ll_updatepassword = null;
    target.tv_unloging = null;
    target.mTvUrl = null;
    target.mBtnChange = null;
    target.mLlDebug = null;
    target.tvVersion = null;
    target.mLlYinsi = null;
    target.mLlXieyi = null;
  }
}
