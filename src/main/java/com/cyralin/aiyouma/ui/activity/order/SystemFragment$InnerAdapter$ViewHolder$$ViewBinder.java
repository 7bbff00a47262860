/*
 * Fills the five widget fields of one list row holder from its row view by id, and nulls them
 * again on unbind.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.aiyouma.R;

// Generated code from Butter Knife. Do not modify!
public class SystemFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.order.SystemFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder, from its constructor, so these lookups happen when a row view is
   * created, not on each rebind. Every id must be present in the row layout, or binding fails and
   * the error names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (SimpleDraweeView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_sys_title, "field 'mTvSysTitle'");
    target.mTvSysTitle = (TextView) finder.castView(view, R.id.tv_sys_title, "field 'mTvSysTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods'");
    target.mTvGoods = (TextView) finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = (TextView) finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
  }

  /**
   * After this, the holder's bindPosition would fail on the cleared fields, so a holder must not
   * be rebound once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTvSysTitle = null;
    target.mTvGoods = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
  }
}
