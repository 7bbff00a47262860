/*
 * Binds WatchFragment's action bar and its seven image buttons from an inflated view tree, pairing
 * each layout id with one field. unbind nulls all eight fields so the fragment releases the old
 * views.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;

public class WatchFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.WatchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup first finds the view by id, failing with the quoted field name if that id is
   * missing from the inflated layout. It then casts the view to the field's declared type, so
   * every id listed here must stay in that layout with a matching view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.iv_product, "field 'mIvProduct'");
    target.mIvProduct = finder.castView(view, R.id.iv_product, "field 'mIvProduct'");
    view = finder.findRequiredView(source, R.id.iv_product_time, "field 'mIvProductTime'");
    target.mIvProductTime = finder.castView(view, R.id.iv_product_time, "field 'mIvProductTime'");
    view = finder.findRequiredView(source, R.id.iv_vaccine_time, "field 'mIvVaccineTime'");
    target.mIvVaccineTime = finder.castView(view, R.id.iv_vaccine_time, "field 'mIvVaccineTime'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.iv_tools_photo, "field 'mIvToolsPhoto'");
    target.mIvToolsPhoto = finder.castView(view, R.id.iv_tools_photo, "field 'mIvToolsPhoto'");
    view = finder.findRequiredView(source, R.id.iv_tools_height, "field 'mIvToolsHeight'");
    target.mIvToolsHeight = finder.castView(view, R.id.iv_tools_height, "field 'mIvToolsHeight'");
    view = finder.findRequiredView(source, R.id.iv_tools_calender, "field 'mIvToolsCalender'");
    target.mIvToolsCalender = finder.castView(view, R.id.iv_tools_calender, "field 'mIvToolsCalender'");
  }

  /**
   * The fields cleared here match the fields set in bind, so a field added to one method needs the
   * same line in the other.
   */
  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mIvProduct = null;
    target.mIvProductTime = null;
    target.mIvVaccineTime = null;
    target.mIvStatus = null;
    target.mIvToolsPhoto = null;
    target.mIvToolsHeight = null;
    target.mIvToolsCalender = null;
  }
}
