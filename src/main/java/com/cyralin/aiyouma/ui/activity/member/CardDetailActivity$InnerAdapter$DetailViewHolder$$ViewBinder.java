/*
 * Fills the seven view fields of the credits-list row holder from one inflated item view and nulls
 * them on unbind; the holder's constructor triggers the bind, so every row must carry all seven
 * ids.
 */
package com.cyralin.aiyouma.ui.activity.member;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class CardDetailActivity$InnerAdapter$DetailViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.member.CardDetailActivity.InnerAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; the field's declared type decides the cast, so
    // tv_area_name must be a RelativeLayout and iv_icon an ImageView in the row layout, or the
    // cast fails with the quoted field name.
    View view;
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType'");
    target.mTvCardType = finder.castView(view, R.id.tv_card_type, "field 'mTvCardType'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange'");
    target.mTvChange = finder.castView(view, R.id.tv_change, "field 'mTvChange'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
  }

  @Override
  public void unbind(final T target) {
    // Dropping the references lets the holder stop pointing at the views of a discarded row.
    target.mTvDetail = null;
    target.mTvData = null;
    target.mTvOrderId = null;
    target.mTvCardType = null;
    target.mIvIcon = null;
    target.mTvChange = null;
    target.mTvAreaName = null;
  }
}
