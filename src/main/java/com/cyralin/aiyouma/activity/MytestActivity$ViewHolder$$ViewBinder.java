/*
 * Fills the five view fields of MytestActivity.ViewHolder from one list row and clears them again.
 * ViewHolder's constructor calls bind with the row view as source, so every id looked up here must
 * exist in the test_msg_item layout that the adapter inflates.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MytestActivity$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.activity.MytestActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_honey, "field 'mTvHoney'");
    target.mTvHoney = (TextView) finder.castView(view, R.id.tv_honey, "field 'mTvHoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // Field and id names differ here: the LinearLayout with id ll_item is stored in item, and the
    // message string names the field, not the id.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'item'");
    target.item = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'item'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvHoney = null;
    target.mTvTime = null;
    target.item = null;
    target.mTvContent = null;
  }
}
