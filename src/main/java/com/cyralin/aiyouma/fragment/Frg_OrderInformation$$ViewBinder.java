/*
 * Connects every view field of Frg_OrderInformation to its widget in an inflated layout and later
 * releases them. bind looks up each id in source through the ButterKnife Finder, casts the found
 * view to the field's declared type and stores it on the target; unbind sets the same fields back
 * to null. The two methods must list the same fields, and bind must run before any of them is
 * read, since until then they stay null.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.CustomListView;
import com.cyralin.youga.aiyouma.R;

/**
 * The bound type is generic, so this binder serves Frg_OrderInformation and any subclass of it. It
 * writes the target's fields directly, so those fields must stay non-private and in this package
 * or this class stops compiling.
 */
public class Frg_OrderInformation$$ViewBinder<T extends Frg_OrderInformation>
    implements
        ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, here the root view passed to ButterKnife.bind in
   * onCreateView. Every lookup is required: if an id is absent from that view, findRequiredView
   * throws, binding stops at that field and the fields after it stay unassigned.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field takes two steps: find the view by id, then cast it to the field's type. The
    // quoted text names the field so that a missing or wrongly typed view is reported against it;
    // for example, a layout whose tv_baby_name is not a TextView fails at the cast in the next
    // line.
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
    target.mTvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
    view = finder.findRequiredView(source, R.id.rl_baby_name, "field 'mRlBabyName'");
    target.mRlBabyName = finder.castView(view, R.id.rl_baby_name, "field 'mRlBabyName'");
    view = finder.findRequiredView(source, R.id.rl_man_name, "field 'mRlManName'");
    target.mRlManName = finder.castView(view, R.id.rl_man_name, "field 'mRlManName'");
    view = finder.findRequiredView(source, R.id.rl_man_phone, "field 'mRlManPhone'");
    target.mRlManPhone = finder.castView(view, R.id.rl_man_phone, "field 'mRlManPhone'");
    view = finder.findRequiredView(source, R.id.rl_wman_name, "field 'mRlWmanName'");
    target.mRlWmanName = finder.castView(view, R.id.rl_wman_name, "field 'mRlWmanName'");
    view = finder.findRequiredView(source, R.id.rl_wmanphone, "field 'mRlWmanphone'");
    target.mRlWmanphone = finder.castView(view, R.id.rl_wmanphone, "field 'mRlWmanphone'");
    view = finder.findRequiredView(source, R.id.tv_server_time, "field 'mTvServerTime'");
    target.mTvServerTime = finder.castView(view, R.id.tv_server_time, "field 'mTvServerTime'");
    view = finder.findRequiredView(source, R.id.rl_server_time, "field 'mRlServerTime'");
    target.mRlServerTime = finder.castView(view, R.id.rl_server_time, "field 'mRlServerTime'");
    view = finder.findRequiredView(source, R.id.tv_register_number, "field 'mTvRegisterNumber'");
    target.mTvRegisterNumber = finder.castView(view, R.id.tv_register_number, "field 'mTvRegisterNumber'");
    // Ids and field names do not follow one pattern: tv_locationInShot lands in mTvLocationInShot
    // while tv_locationShoot lands in tv_locationShoot, so renaming a field means changing its
    // assignment here and its line in unbind.
    view = finder.findRequiredView(source, R.id.tv_locationInShot, "field 'mTvLocationInShot'");
    target.mTvLocationInShot = finder.castView(view, R.id.tv_locationInShot, "field 'mTvLocationInShot'");
    view = finder.findRequiredView(source, R.id.tv_manname, "field 'tv_manname'");
    target.tv_manname = finder.castView(view, R.id.tv_manname, "field 'tv_manname'");
    view = finder.findRequiredView(source, R.id.tv_manphone, "field 'tv_manphone'");
    target.tv_manphone = finder.castView(view, R.id.tv_manphone, "field 'tv_manphone'");
    view = finder.findRequiredView(source, R.id.tv_wmanname, "field 'tv_wmanname'");
    target.tv_wmanname = finder.castView(view, R.id.tv_wmanname, "field 'tv_wmanname'");
    view = finder.findRequiredView(source, R.id.tv_wmanphone, "field 'tv_wmanphone'");
    target.tv_wmanphone = finder.castView(view, R.id.tv_wmanphone, "field 'tv_wmanphone'");
    view = finder.findRequiredView(source, R.id.tv_shootLevel, "field 'tv_shootLevel'");
    target.tv_shootLevel = finder.castView(view, R.id.tv_shootLevel, "field 'tv_shootLevel'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_manClothing, "field 'tv_manClothing'");
    target.tv_manClothing = finder.castView(view, R.id.tv_manClothing, "field 'tv_manClothing'");
    view = finder.findRequiredView(source, R.id.tv_photoTotalNumber, "field 'tv_photoTotalNumber'");
    target.tv_photoTotalNumber = finder.castView(view, R.id.tv_photoTotalNumber, "field 'tv_photoTotalNumber'");
    view = finder.findRequiredView(source, R.id.tv_photoFinishingNumber, "field 'tv_photoFinishingNumber'");
    target.tv_photoFinishingNumber = finder.castView(view, R.id.tv_photoFinishingNumber, "field 'tv_photoFinishingNumber'");
    view = finder.findRequiredView(source, R.id.tv_locationShoot, "field 'tv_locationShoot'");
    target.tv_locationShoot = finder.castView(view, R.id.tv_locationShoot, "field 'tv_locationShoot'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    view = finder.findRequiredView(source, R.id.tv_setOfSeriesPrice, "field 'tv_setOfSeriesPrice'");
    target.tv_setOfSeriesPrice = finder.castView(view, R.id.tv_setOfSeriesPrice, "field 'tv_setOfSeriesPrice'");
    view = finder.findRequiredView(source, R.id.tv_tailPayment, "field 'tv_tailPayment'");
    target.tv_tailPayment = finder.castView(view, R.id.tv_tailPayment, "field 'tv_tailPayment'");
    // ll_note and ll_specificProduct are LinearLayouts and nlv_specificProduct is a
    // CustomListView; castView returns the type the assignment expects, so each cast is checked
    // against the field type declared in the fragment.
    view = finder.findRequiredView(source, R.id.ll_note, "field 'll_note'");
    target.ll_note = finder.castView(view, R.id.ll_note, "field 'll_note'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer'");
    target.mTvCustomer = finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
    view = finder.findRequiredView(source, R.id.ll_specificProduct, "field 'll_specificProduct'");
    target.ll_specificProduct = finder.castView(view, R.id.ll_specificProduct, "field 'll_specificProduct'");
    view = finder.findRequiredView(source, R.id.nlv_specificProduct, "field 'nlv_specificProduct'");
    target.nlv_specificProduct = finder.castView(view, R.id.nlv_specificProduct, "field 'nlv_specificProduct'");
  }

  /**
   * Clears the fields that bind set, in the same order, so the fragment keeps no reference to
   * widgets of a destroyed view; the fragment reaches this through ButterKnife.unbind in
   * onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mTvBabyName = null;
    target.mRlBabyName = null;
    target.mRlManName = null;
    target.mRlManPhone = null;
    target.mRlWmanName = null;
    target.mRlWmanphone = null;
    target.mTvServerTime = null;
    target.mRlServerTime = null;
    target.mTvRegisterNumber = null;
    target.mTvLocationInShot = null;
    target.tv_manname = null;
    target.tv_manphone = null;
    target.tv_wmanname = null;
    target.tv_wmanphone = null;
    target.tv_shootLevel = null;
    target.tv_price = null;
    target.tv_manClothing = null;
    target.tv_photoTotalNumber = null;
    target.tv_photoFinishingNumber = null;
    target.tv_locationShoot = null;
    target.tv_note = null;
    target.tv_setOfSeriesPrice = null;
    target.tv_tailPayment = null;
    target.ll_note = null;
    target.mTvCustomer = null;
    target.ll_specificProduct = null;
    target.nlv_specificProduct = null;
  }
}
