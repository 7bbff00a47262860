/*
 * Looks up the ten views of one coupon row inside the row's item view, stores them on a
 * MyViewHodler, and nulls them again on unbind. Each lookup uses findRequiredView, so an item
 * layout missing any of these ids fails at bind time instead of leaving a null field. castView
 * then converts each view to the holder field's declared type. Binding runs once per holder, from
 * the holder's constructor, so recycled rows keep reusing these references.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MyCouponActivity$MyInadapter$MyViewHodler$$ViewBinder<T extends MyCouponActivity.MyInadapter.MyViewHodler> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'");
        target.tvFree = finder.castView(view, R.id.tv_free, "field 'tvFree'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
        target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
        view = finder.findRequiredView(source, R.id.iv_select_coupon, "field 'ivSelectCoupon'");
        target.ivSelectCoupon = finder.castView(view, R.id.iv_select_coupon, "field 'ivSelectCoupon'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");
        target.tvCouponTitle = finder.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'");
        view = finder.findRequiredView(source, R.id.iv_coupon_date, "field 'ivCouponDate'");
        target.ivCouponDate = finder.castView(view, R.id.iv_coupon_date, "field 'ivCouponDate'");
        view = finder.findRequiredView(source, R.id.tv_out_date, "field 'tvOutDate'");
        target.tvOutDate = finder.castView(view, R.id.tv_out_date, "field 'tvOutDate'");
        // This is the discount block that bindposition hides for type "0" coupons and shows for
        // every other type.
        view = finder.findRequiredView(source, R.id.ll_zhe_kou, "field 'mLLZheKou'");
        target.mLLZheKou = finder.castView(view, R.id.ll_zhe_kou, "field 'mLLZheKou'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the row's views be collected even while the holder object is
        // still referenced.
        target.tvFree = null;
        target.tvNumber = null;
        target.tvCouponType = null;
        target.ivSelectCoupon = null;
        target.rl = null;
        target.tvTitle = null;
        target.tvCouponTitle = null;
        target.ivCouponDate = null;
        target.tvOutDate = null;
        target.mLLZheKou = null;
    }
}
