/*
 * Connects eight view fields of MoreToolsActivity, the container and seven tool images, to its
 * layout for ButterKnife. bind finds each id in the source, casts the view to the field's type and
 * assigns it. unbind nulls the same eight fields, and the activity reaches it from onDestroy
 * through ButterKnife.unbind.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MoreToolsActivity$$ViewBinder<T extends MoreToolsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong class makes findRequiredView or castView throw, naming the
   * field from the quoted description, so every one of these ids must stay in activity_more_tools.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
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
   * Runs from the activity's onDestroy and drops every view reference it bound.
   */
  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mIvProduct = null;
    target.mIvProductTime = null;
    target.mIvVaccineTime = null;
    target.mIvStatus = null;
    target.mIvToolsPhoto = null;
    target.mIvToolsHeight = null;
    target.mIvToolsCalender = null;
  }
}
