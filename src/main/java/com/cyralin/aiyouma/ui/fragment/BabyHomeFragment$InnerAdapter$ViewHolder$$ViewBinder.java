/*
 * Binds the four views of an InnerAdapter row holder, photo, name, content and score, and clears
 * them in unbind. The photo is taken as a plain ImageView, whereas the same id in the
 * MatherAdapter row is bound as a SimpleDraweeView.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class BabyHomeFragment$InnerAdapter$ViewHolder$$ViewBinder<T extends BabyHomeFragment.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another type makes the lookup throw, naming the field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
    target.mSdvGoodsPhoto = (ImageView) finder.castView(view, R.id.sdv_goods_photo, "field 'mSdvGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_goods_score, "field 'mTvGoodsScore'");
    target.mTvGoodsScore = (TextView) finder.castView(view, R.id.tv_goods_score, "field 'mTvGoodsScore'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mSdvGoodsPhoto = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvGoodsScore = null;
  }
}
