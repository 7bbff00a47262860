/*
 * Fills the seven fields of each list row holder from the row's item view, and nulls them again on
 * unbind. Every lookup uses findRequiredView, so the row layout must hold all seven ids or bind
 * fails with the field's name. castView checks that each view is the TextView or ImageView the
 * field declares.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class ProductTimeActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends ProductTimeActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item view passed by the holder's constructor through ButterKnife.bind(this,
   * view), so ids resolve within that single row rather than the whole screen.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
    target.mTvWeek = (TextView) finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
    target.mIvEdit = (ImageView) finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_is_select, "field 'mIvIsSelect'");
    target.mIvIsSelect = (ImageView) finder.castView(view, R.id.iv_is_select, "field 'mIvIsSelect'");
    view = finder.findRequiredView(source, R.id.iv_isend, "field 'mIvIsEnd'");
    target.mIvIsEnd = (ImageView) finder.castView(view, R.id.iv_isend, "field 'mIvIsEnd'");
  }

  /**
   * After this runs the holder's view fields read null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.mTvWeek = null;
    target.mIvEdit = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvIsSelect = null;
    target.mIvIsEnd = null;
  }
}
