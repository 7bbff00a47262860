/*
 * Copies the SimpleDraweeView with id sdv_poster into PosterActivity.mSdvPoster when
 * ButterKnife.bind runs, casting it explicitly to that type. unbind clears the field so the
 * activity drops the view reference.
 */
package com.cyralin.aiyouma.ui.activity.poster;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PosterActivity$$ViewBinder<T extends PosterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_poster, "field 'mSdvPoster'");
    target.mSdvPoster = (SimpleDraweeView) finder.castView(view, R.id.sdv_poster, "field 'mSdvPoster'");
  }

  @Override public void unbind(T target) {
    target.mSdvPoster = null;
  }
}
