/*
 * Binds the photo, name and selection-mark views of one baby row in the selection popup's list to
 * InnerAdapter.ViewHolder fields, and nulls them on unbind. The holder's constructor triggers it
 * through ButterKnife.bind(this, view). Each id is looked up inside that row's own view, so
 * tv_baby_name here does not clash with the fragment field that uses the same id.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

public class HavaBabyFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends HavaBabyFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'mPhoto'");
    target.mPhoto = finder.castView(view, R.id.photo, "field 'mPhoto'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
    target.mTvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
    view = finder.findRequiredView(source, R.id.iv_sel, "field 'mIvSel'");
    target.mIvSel = finder.castView(view, R.id.iv_sel, "field 'mIvSel'");
  }

  @Override public void unbind(T target) {
    target.mPhoto = null;
    target.mTvBabyName = null;
    target.mIvSel = null;
  }
}
