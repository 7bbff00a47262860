/*
 * Looks up the five views of the stage-evaluation screen by id in the given source and assigns
 * them to Frg_Coment's fields; unbind sets them back to null. Each id and field has to match the
 * frg_coment layout and the field types declared in Frg_Coment. For example, tv_content is
 * declared as a WebView, so castView converts that view to a WebView.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Frg_Coment$$ViewBinder<T extends Frg_Coment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so
    // every one of these five views must be present.
    view = finder.findRequiredView(source, R.id.content_status, "field 'content_status'");
    target.content_status = finder.castView(view, R.id.content_status, "field 'content_status'");
    view = finder.findRequiredView(source, R.id.tv_typeid, "field 'tv_typeid'");
    target.tv_typeid = finder.castView(view, R.id.tv_typeid, "field 'tv_typeid'");
    view = finder.findRequiredView(source, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    target.rl_onlinebooking = finder.castView(view, R.id.rl_onlinebooking, "field 'rl_onlinebooking'");
    view = finder.findRequiredView(source, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    target.tv_onlinebooking = finder.castView(view, R.id.tv_onlinebooking, "field 'tv_onlinebooking'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    // After unbind the fragment holds no view references. Any later use of these fields sees null.
    target.content_status = null;
    target.tv_typeid = null;
    target.rl_onlinebooking = null;
    target.tv_onlinebooking = null;
    target.tv_content = null;
  }
}
