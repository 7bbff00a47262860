/*
 * Looks up the photo image view and its enclosing relative layout in a fragment's view tree, casts
 * each to its field type and stores it on the fragment; unbind clears both fields again.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Frag_no_baby$$ViewBinder<T extends Frag_no_baby> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    target.mIvBabyPhoto = (ImageView) finder.castView(view, R.id.iv_baby_photo, "field 'mIvBabyPhoto'");
    view = (View) finder.findRequiredView(source, R.id.baby_photo, "field 'mBabyPhoto'");
    target.mBabyPhoto = (RelativeLayout) finder.castView(view, R.id.baby_photo, "field 'mBabyPhoto'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's hold on views that are being torn down.
    target.mIvBabyPhoto = null;
    target.mBabyPhoto = null;
  }
}
