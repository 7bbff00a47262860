/*
 * Looks up eleven views in the activity's layout by resource id and stores each one, cast to the
 * declared type of its field, into the matching field of VaccineTimeActivity. The unbind method
 * sets those same eleven fields back to null. The quoted field names are used only to build error
 * messages.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class VaccineTimeActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.tools.VaccineTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup stops binding with an error naming the field if the id is absent from source. The
   * cast stops binding if the view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_product_time, "field 'mTvProductTime'");
    target.mTvProductTime = finder.castView(view, R.id.tv_product_time, "field 'mTvProductTime'");
    view = finder.findRequiredView(source, R.id.iv_edit_time, "field 'mIvEditTime'");
    target.mIvEditTime = finder.castView(view, R.id.iv_edit_time, "field 'mIvEditTime'");
    view = finder.findRequiredView(source, R.id.iv_set_time, "field 'mIvSetTime'");
    target.mIvSetTime = finder.castView(view, R.id.iv_set_time, "field 'mIvSetTime'");
    // The mTvSetTimeButton field is declared as an ImageView, so the view with this id in the
    // layout must be an ImageView for the cast to succeed.
    view = finder.findRequiredView(source, R.id.tv_set_time_button, "field 'mTvSetTimeButton'");
    target.mTvSetTimeButton = finder.castView(view, R.id.tv_set_time_button, "field 'mTvSetTimeButton'");
    view = finder.findRequiredView(source, R.id.rl_set_product_time, "field 'mRlSetProductTime'");
    target.mRlSetProductTime = finder.castView(view, R.id.rl_set_product_time, "field 'mRlSetProductTime'");
    view = finder.findRequiredView(source, R.id.ll_update_birthday, "field 'mLlUpdateBirthday'");
    target.mLlUpdateBirthday = finder.castView(view, R.id.ll_update_birthday, "field 'mLlUpdateBirthday'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  /**
   * After this runs, every view field of the target is null, and any later use of one of them
   * throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mDragRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvProductTime = null;
    target.mIvEditTime = null;
    target.mIvSetTime = null;
    target.mTvSetTimeButton = null;
    target.mRlSetProductTime = null;
    target.mLlUpdateBirthday = null;
    target.mTvTime = null;
  }
}
