/*
 * Binds the seven child views of one item_card_home row into a MyViewHolder. For each one,
 * findRequiredView looks it up by id inside the row and castView casts it to its field's type.
 * unbind clears the same fields. MyViewHolder's constructor triggers this through
 * ButterKnife.bind(this, itemView).
 */
package com.cyralin.aiyouma.ui.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class CardBagHomeActivity$MyViewHolder$$ViewBinder<T extends CardBagHomeActivity.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_image, "field 'mIvShopImage'");
    target.mIvShopImage = finder.castView(view, R.id.iv_shop_image, "field 'mIvShopImage'");
    view = finder.findRequiredView(source, R.id.rl_image, "field 'mRlImage'");
    target.mRlImage = finder.castView(view, R.id.rl_image, "field 'mRlImage'");
    view = finder.findRequiredView(source, R.id.im_type, "field 'mImType'");
    target.mImType = finder.castView(view, R.id.im_type, "field 'mImType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tv_integral, "field 'mTvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The cast target comes from the field's declared type, here RelativeLayout. So the view with
    // id tv_area_name in the row layout must be a RelativeLayout or a subclass, or the cast fails
    // at bind time.
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
  }

  @Override
  public void unbind(T target) {
    target.mIvShopImage = null;
    target.mRlImage = null;
    target.mImType = null;
    target.mTvName = null;
    target.mTvIntegral = null;
    target.mTvMoney = null;
    target.mTvAreaName = null;
  }
}
