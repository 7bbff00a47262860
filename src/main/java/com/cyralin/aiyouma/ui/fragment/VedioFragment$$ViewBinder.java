/*
 * Binds VedioFragment's single @Bind field, the video player, from an inflated view tree, and
 * unbind sets that field back to null.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

public class VedioFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.VedioFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The video_player id must exist in the layout, or binding fails with this description.
    view = finder.findRequiredView(source, R.id.video_player, "field 'mnViderPlayer'");
    target.mnViderPlayer = finder.castView(view, R.id.video_player, "field 'mnViderPlayer'");
  }

  @Override public void unbind(T target) {
    target.mnViderPlayer = null;
  }
}
