/*
 * Does the same wiring as the credits-row binder but for the recharge-row holder, which adds
 * tv_top_up_detail to the seven shared ids; both holders inflate the same row layout, so that
 * layout has to provide all eight ids for either binder to succeed.
 */
package com.cyralin.aiyouma.ui.activity.member;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class CardDetailActivity$TopUpAdapter$DetailViewHolder$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.member.CardDetailActivity.TopUpAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups run in declaration order, and the first missing or mistyped view stops the bind with
    // its quoted field name, leaving the later fields unset.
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
    view = finder.findRequiredView(source, R.id.tv_top_up_detail, "field 'mTvTopUpDetail'");
    target.mTvTopUpDetail = finder.castView(view, R.id.tv_top_up_detail, "field 'mTvTopUpDetail'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
  }

  @Override
  public void unbind(final T target) {
    // All eight fields are cleared, matching bind one for one, so a field added to the holder
    // needs a line in both methods.
    target.mTvDetail = null;
    target.mTvData = null;
    target.mTvOrderId = null;
    target.mTvCardType = null;
    target.mIvIcon = null;
    target.mTvChange = null;
    target.mTvTopUpDetail = null;
    target.mTvAreaName = null;
  }
}
