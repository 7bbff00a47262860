/*
 * Wires the nine views of the VIP screen's header row into a TopHolder. Each view is looked up by
 * id in the inflated header layout, which must contain it, and cast to its field's type, with the
 * quoted field name used in the failure message. The holder runs this through ButterKnife.bind in
 * its constructor, so every field is set before its bindPosition fills them from the last
 * response.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_VipBuyActivity$Inadapter$TopHolder$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_VipBuyActivity.Inadapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_vip_log, "field 'ivVipLog'");
    target.ivVipLog = finder.castView(view, R.id.iv_vip_log, "field 'ivVipLog'");
    view = finder.findRequiredView(source, R.id.tv_vip_status, "field 'tvVipStatus'");
    target.tvVipStatus = finder.castView(view, R.id.tv_vip_status, "field 'tvVipStatus'");
    view = finder.findRequiredView(source, R.id.tv_lose_time, "field 'tvLoseTime'");
    target.tvLoseTime = finder.castView(view, R.id.tv_lose_time, "field 'tvLoseTime'");
    view = finder.findRequiredView(source, R.id.iv_xu_fei, "field 'ivXuFei'");
    target.ivXuFei = finder.castView(view, R.id.iv_xu_fei, "field 'ivXuFei'");
    // This web view later receives the member's explanation page through the activity's
    // initWebView.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  /**
   * unbind mirrors bind field for field, so a field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.iv = null;
    target.photo = null;
    target.tvName = null;
    target.ivVipLog = null;
    target.tvVipStatus = null;
    target.tvLoseTime = null;
    target.ivXuFei = null;
    target.webView = null;
    target.img = null;
  }
}
