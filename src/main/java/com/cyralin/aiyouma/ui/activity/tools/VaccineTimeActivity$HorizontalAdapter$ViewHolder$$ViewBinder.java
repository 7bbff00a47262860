/*
 * Fills the five views of one vaccine row holder in HorizontalAdapter: the check icon, the name
 * and title texts, and the due-state icon and text. Each is looked up by id inside the row's item
 * view, and unbind clears the same five fields.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class VaccineTimeActivity$HorizontalAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.tools.VaccineTimeActivity.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the row's inflated item view, so every id must exist in
   * item_vaccine_small_list. A missing or mistyped view makes binding fail at holder construction.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_out_time, "field 'mIvOutTime'");
    target.mIvOutTime = finder.castView(view, R.id.iv_out_time, "field 'mIvOutTime'");
    view = finder.findRequiredView(source, R.id.tv_out_time, "field 'mTvOutTime'");
    target.mTvOutTime = finder.castView(view, R.id.tv_out_time, "field 'mTvOutTime'");
  }

  /**
   * Only the holder's fields are cleared; the row view itself is left as it is.
   */
  @Override public void unbind(T target) {
    target.mIvSelect = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mIvOutTime = null;
    target.mTvOutTime = null;
  }
}
