/*
 * Copies views from a layout into the fields of an Ac_ActJoinActivity and clears them again. bind
 * looks up each of six ids on the source, casts the view to the field's declared type and assigns
 * it, and unbind sets the same six fields back to null.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ActJoinActivity$$ViewBinder<T extends Ac_ActJoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The field description passed to findRequiredView and
    // castView lets a missing id or wrong view type be reported against the named field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat'");
    target.mTvWechat = finder.castView(view, R.id.tv_wechat, "field 'mTvWechat'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'mRlWechat'");
    target.mRlWechat = finder.castView(view, R.id.rl_wechat, "field 'mRlWechat'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references after unbinding stops the target from keeping the old views alive.
    target.mToolbar = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvWechat = null;
    target.mRlWechat = null;
    target.mTvCommit = null;
  }
}
