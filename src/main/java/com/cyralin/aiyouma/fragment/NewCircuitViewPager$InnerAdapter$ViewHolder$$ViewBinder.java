/*
 * Binds the six views of one scene grid cell to a NewCircuitViewPager.InnerAdapter.ViewHolder and
 * releases them. bind finds each id in the item view, casts it to the field's type and assigns it;
 * a missing id fails with the quoted field name. Ids and field names do not always match, for
 * example iv_delete_collect fills mIvDelete, so the mapping here is the reference when editing the
 * item layout. unbind sets every field to null.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class NewCircuitViewPager$InnerAdapter$ViewHolder$$ViewBinder<T extends NewCircuitViewPager.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_delete_collect, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete_collect, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'mTvSelectCount'");
    target.mTvSelectCount = finder.castView(view, R.id.tv_select_count, "field 'mTvSelectCount'");
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mIvPhoto = null;
    target.mIvDelete = null;
    target.mTvTitle = null;
    target.mTvSize = null;
    target.mTvSelectCount = null;
  }
}
