/*
 * Copies the shop details screen's views into the activity's fields and clears them again. bind
 * looks up each view id in the source and stores the view in its field as that field's type.
 * unbind sets the same fields to null. bind must run before any code reads these fields, because
 * until then they are null.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * T is bounded to the activity class, so this binder writes the activity's package-private fields
 * directly. Those fields cannot be made private without breaking this class.
 */
public class Ac_ActShopDetailsActivity$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_ActShopDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mOverDragRecyclerView'");
    target.mOverDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mOverDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo, "field 'mIvShopPhoto'");
    target.mIvShopPhoto = finder.castView(view, R.id.iv_shop_photo, "field 'mIvShopPhoto'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_watch, "field 'mIvWatch'");
    target.mIvWatch = finder.castView(view, R.id.iv_watch, "field 'mIvWatch'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_location_name, "field 'mTvShopLocationName'");
    target.mTvShopLocationName = finder.castView(view, R.id.tv_shop_location_name, "field 'mTvShopLocationName'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'mTvCollectCount'");
    target.mTvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'mTvCollectCount'");
    view = finder.findRequiredView(source, R.id.tv_circle_des, "field 'mTvCircleDes'");
    target.mTvCircleDes = finder.castView(view, R.id.tv_circle_des, "field 'mTvCircleDes'");
    view = finder.findRequiredView(source, R.id.ll_special, "field 'mLlSpecial'");
    target.mLlSpecial = finder.castView(view, R.id.ll_special, "field 'mLlSpecial'");
    view = finder.findRequiredView(source, R.id.tv_run, "field 'mTvRun'");
    target.mTvRun = finder.castView(view, R.id.tv_run, "field 'mTvRun'");
    view = finder.findRequiredView(source, R.id.runRecyclerView, "field 'mRunDragRecyclerView'");
    target.mRunDragRecyclerView = finder.castView(view, R.id.runRecyclerView, "field 'mRunDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.gv_event_list, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_event_list, "field 'mGridView'");
    // The field named tab holds the MagicIndicator that the activity builds its tab strip into. It
    // is bound like the others, so R.id.tab must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    // The activity declares mViewLine as ImageView, so view_line in the activity's layout must be
    // an ImageView or castView fails.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = finder.castView(view, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mOverDragRecyclerView = null;
    target.mIvTop = null;
    target.mIvShopPhoto = null;
    target.mSwipeRefreshLayout = null;
    target.mIvWatch = null;
    target.mTvShopName = null;
    target.mTvShopLocationName = null;
    target.mTvCollectCount = null;
    target.mTvCircleDes = null;
    target.mLlSpecial = null;
    target.mTvRun = null;
    target.mRunDragRecyclerView = null;
    target.mGridView = null;
    target.tab = null;
    target.mViewLine = null;
  }
}
