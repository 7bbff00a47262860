/*
 * Binds the three views of one shooting-time list row onto a ViewHolder and clears them again; the
 * holder calls ButterKnife.bind in its constructor, so each row is bound once when created.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Frg_ReservePhotographDate$ViewHolder$$ViewBinder<T extends Frg_ReservePhotographDate.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout or findRequiredView fails; tv_time is looked up inside
   * the row, not in the fragment layout that uses the same id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_position, "field 'mIvPosition'");
    target.mIvPosition = finder.castView(view, R.id.iv_position, "field 'mIvPosition'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_shooting_type, "field 'mTvShootingType'");
    target.mTvShootingType = finder.castView(view, R.id.tv_shooting_type, "field 'mTvShootingType'");
  }

  @Override public void unbind(T target) {
    target.mIvPosition = null;
    target.mTvTime = null;
    target.mTvShootingType = null;
  }
}
