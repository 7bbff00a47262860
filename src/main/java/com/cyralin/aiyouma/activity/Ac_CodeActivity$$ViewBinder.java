/*
 * Binds each view field of the activity to its widget in the inflated layout, and clears those
 * fields again. bind looks up every id in source through the Finder and casts the result to the
 * field's declared type. findRequiredView fails when an id is absent. unbind sets the same
 * nineteen fields back to null. The activity calls bind after setting its content view and unbind
 * when it is destroyed, so the fields can only be used between those two calls.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.common.ActionBarView;

import net.cgsoft.widget.R;

/**
 * T is bounded by the activity so the binder can write its package-private fields directly.
 * ButterKnife finds this class from the activity's class name plus the $$ViewBinder suffix.
 */
public class Ac_CodeActivity$$ViewBinder<T extends Ac_CodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bound with ButterKnife.bind(this), source is the activity itself. Each field
   * takes two steps. findRequiredView uses the description string to name the field in the error
   * raised when the id is missing. castView then reports, under the same description, any mismatch
   * between the widget class and the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each pair of lines overwrites it before
    // the cast.
    View view;
    // Only action_bar is resolved through net.cgsoft.widget.R, just as its annotation is. Every
    // other id uses com.cyralin.youga.aiyouma.R.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBarView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The avatar is bound as SimpleDraweeView rather than a plain ImageView, so the activity can
    // load it from a URI with setImageURI.
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.sdv_shop_avatar, "field 'sdvShopAvatar'");
    target.sdvShopAvatar = (SimpleDraweeView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.sdv_shop_avatar, "field 'sdvShopAvatar'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_act_title, "field 'tvActTitle'");
    target.tvActTitle = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_act_title, "field 'tvActTitle'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_in_shop_code, "field 'tvInShopCode'");
    target.tvInShopCode = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_in_shop_code, "field 'tvInShopCode'");
    // tv1 to tv6 are six separate cells. The activity fills them one character each from a
    // six-character number.
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_1, "field 'tv1'");
    target.tv1 = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_2, "field 'tv2'");
    target.tv2 = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_3, "field 'tv3'");
    target.tv3 = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_4, "field 'tv4'");
    target.tv4 = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_5, "field 'tv5'");
    target.tv5 = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_5, "field 'tv5'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_6, "field 'tv6'");
    target.tv6 = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_6, "field 'tv6'");
    // The layout must declare ll_password and ll_info as LinearLayout or a subclass, otherwise
    // castView fails when the activity is created.
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.ll_password, "field 'llPassword'");
    target.llPassword = (LinearLayout) finder.castView(view, com.cyralin.youga.aiyouma.R.id.ll_password, "field 'llPassword'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_really_price, "field 'tvReallyPrice'");
    target.tvReallyPrice = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_really_price, "field 'tvReallyPrice'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.tv_you_xiao, "field 'tvYouXiao'");
    target.tvYouXiao = (TextView) finder.castView(view, com.cyralin.youga.aiyouma.R.id.tv_you_xiao, "field 'tvYouXiao'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.ll_info, "field 'llInfo'");
    target.llInfo = (LinearLayout) finder.castView(view, com.cyralin.youga.aiyouma.R.id.ll_info, "field 'llInfo'");
  }

  /**
   * Drops every reference set in bind. The activity's onDestroy calls this after
   * super.onDestroy(), so any field read after that point is null.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.sdvShopAvatar = null;
    target.tvActTitle = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvInShopCode = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.llPassword = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPhoneNumber = null;
    target.tvReallyPrice = null;
    target.tvYouXiao = null;
    target.llInfo = null;
  }
}
