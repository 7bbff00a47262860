/*
 * Fills the ten view fields of a coupon row holder from the row's inflated layout, and clears them
 * again. bind looks up each view by its resource id through the finder, passing the quoted field
 * name so a missing view can be reported by name, then casts it to the field's type. unbind sets
 * every one of the same fields back to null.
 */
package com.cyralin.aiyouma.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * The type bound T is the coupon row holder, so each field written here must stay reachable from
 * this package; renaming or removing a holder field means changing the matching pair of lines
 * below.
 */
public class PouponPop$InnerAdapter$ViewHodler$$ViewBinder<T extends PouponPop.InnerAdapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, because each view is assigned to its field
    // right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'");
    target.tvFree = finder.castView(view, R.id.tv_free, "field 'tvFree'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_coupon_date, "field 'ivCouponDate'");
    target.ivCouponDate = finder.castView(view, R.id.iv_coupon_date, "field 'ivCouponDate'");
    view = finder.findRequiredView(source, R.id.tv_out_date, "field 'tvOutDate'");
    target.tvOutDate = finder.castView(view, R.id.tv_out_date, "field 'tvOutDate'");
    view = finder.findRequiredView(source, R.id.ll_zhe_kou, "field 'mLLZheKou'");
    target.mLLZheKou = finder.castView(view, R.id.ll_zhe_kou, "field 'mLLZheKou'");
    view = finder.findRequiredView(source, R.id.iv_select_coupon, "field 'ivSelectCoupon'");
    target.ivSelectCoupon = finder.castView(view, R.id.iv_select_coupon, "field 'ivSelectCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponTitle = finder.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'");
  }

  /**
   * Nulling the fields releases the row's views from the holder; the field list mirrors bind
   * exactly.
   */
  @Override
  public void unbind(T target) {
    target.tvFree = null;
    target.tvNumber = null;
    target.tvCouponType = null;
    target.rl = null;
    target.tvTitle = null;
    target.ivCouponDate = null;
    target.tvOutDate = null;
    target.mLLZheKou = null;
    target.ivSelectCoupon = null;
    target.tvCouponTitle = null;
  }
}
