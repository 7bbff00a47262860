/*
 * Binds and releases the eight views of the reservation details screen. bind finds each required
 * view by id in the source and casts it into the field of the target with the same name. unbind
 * sets every one of those fields to null.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ReservationDetails$$ViewBinder<T extends Ac_ReservationDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type, so img_store_img receives a CircleImageView. If
    // the layout uses a different widget type there, the cast fails when bind runs.
    view = finder.findRequiredView(source, R.id.img_store_img, "field 'img_store_img'");
    target.img_store_img = finder.castView(view, R.id.img_store_img, "field 'img_store_img'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_vr_state, "field 'tv_vr_state'");
    target.tv_vr_state = finder.castView(view, R.id.tv_vr_state, "field 'tv_vr_state'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_vr_indate, "field 'tv_vr_indate'");
    target.tv_vr_indate = finder.castView(view, R.id.tv_vr_indate, "field 'tv_vr_indate'");
    view = finder.findRequiredView(source, R.id.tv_vr_code, "field 'tv_vr_code'");
    target.tv_vr_code = finder.castView(view, R.id.tv_vr_code, "field 'tv_vr_code'");
    view = finder.findRequiredView(source, R.id.tv_appointment_feedtime, "field 'tv_appointment_feedtime'");
    target.tv_appointment_feedtime = finder.castView(view, R.id.tv_appointment_feedtime, "field 'tv_appointment_feedtime'");
    view = finder.findRequiredView(source, R.id.img_goods_image, "field 'img_goods_image'");
    target.img_goods_image = finder.castView(view, R.id.img_goods_image, "field 'img_goods_image'");
  }

  /**
   * Must clear exactly the fields that bind sets, or the target keeps view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.img_store_img = null;
    target.tv_shop_name = null;
    target.tv_vr_state = null;
    target.tv_goods_name = null;
    target.tv_vr_indate = null;
    target.tv_vr_code = null;
    target.tv_appointment_feedtime = null;
    target.img_goods_image = null;
  }
}
