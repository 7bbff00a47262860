/*
 * Copies six views from an inflated layout into the matching fields of the delivered-order
 * fragment, and clears those fields again on unbind. bind looks up each view by resource id and
 * casts it to the field's declared type, while unbind sets every field back to null.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;

public class Frg_DeliveredOrder$$ViewBinder<T extends com.cyralin.aiyouma.fragment.Frg_DeliveredOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, and
    // castView throws when the view has another type, so a layout that drops or retypes any of
    // these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.lv_all_order, "field 'lv_all_order'");
    target.lv_all_order = finder.<ListView>castView(view, R.id.lv_all_order, "field 'lv_all_order'");
    view = finder.findRequiredView(source, R.id.scr_service_progress, "field 'scr_service_progress'");
    target.scr_service_progress = finder.<CustomSwipeRefreshLayout>castView(view, R.id.scr_service_progress, "field 'scr_service_progress'");
    view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'll_no_collection'");
    target.ll_no_collection = finder.<LinearLayout>castView(view, R.id.ll_no_collection, "field 'll_no_collection'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.<TextView>castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");
    target.img_empty = finder.<ImageView>castView(view, R.id.img_empty, "field 'img_empty'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.<TextView>castView(view, R.id.tv_goto, "field 'tv_goto'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the fragment stop holding the views after unbinding.
    target.lv_all_order = null;
    target.scr_service_progress = null;
    target.ll_no_collection = null;
    target.tv_content = null;
    target.img_empty = null;
    target.tv_goto = null;
  }
}
