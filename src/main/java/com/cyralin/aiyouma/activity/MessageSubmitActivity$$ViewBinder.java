/*
 * Binds the five required views of the message screen into MessageSubmitActivity's fields by
 * resource id: the toolbar, two relative layouts, a text view and the input field. Each lookup
 * fails with the quoted field name if that view is absent from the layout.
 */
package com.cyralin.aiyouma.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MessageSubmitActivity$$ViewBinder<T extends MessageSubmitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set, since every view is looked up in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'mRlMessage'");
    target.mRlMessage = finder.castView(view, R.id.rl_message, "field 'mRlMessage'");
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'mTvOnlinebooking'");
    target.mTvOnlinebooking = finder.castView(view, R.id.tv_onlinebooking, "field 'mTvOnlinebooking'");
    view = finder.findRequiredView(source, R.id.rl_message_sub, "field 'mRlMessageSub'");
    target.mRlMessageSub = finder.castView(view, R.id.rl_message_sub, "field 'mRlMessageSub'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding; it must list
   * the same fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRlMessage = null;
    target.mTvOnlinebooking = null;
    target.mRlMessageSub = null;
    target.mEtInput = null;
  }
}
