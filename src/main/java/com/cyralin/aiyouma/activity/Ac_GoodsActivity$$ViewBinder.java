/*
 * Fills the activity's view fields from an inflated layout and clears them again. bind looks up
 * each ID in source through the finder, which reports a missing view using the field description
 * string. castView then converts the found view to the field's declared type before it is stored
 * on target. unbind sets the same fields to null, so any new bound field needs a matching line in
 * both methods. bind needs the layout already in place, and the activity calls it right after
 * setContentView.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_GoodsActivity$$ViewBinder<T extends Ac_GoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The action bar ID is taken from the widget library's R class, not from the app's R imported
    // above.
    view = finder.findRequiredView(source, net.cgsoft.widget.R.id.action_bar, "field 'actionBarView'");
    target.actionBarView = finder.castView(view, net.cgsoft.widget.R.id.action_bar, "field 'actionBarView'");
    view = finder.findRequiredView(source, R.id.tv_act_speak, "field 'tvActSpeak'");
    target.tvActSpeak = finder.castView(view, R.id.tv_act_speak, "field 'tvActSpeak'");
    view = finder.findRequiredView(source, R.id.iv_act_speak, "field 'ivActSpeak'");
    // ivActSpeak and ivActDetails are declared as plain View, so the found view is stored without
    // a castView step.
    target.ivActSpeak = view;
    view = finder.findRequiredView(source, R.id.tv_act_details, "field 'tvActDetails'");
    target.tvActDetails = finder.castView(view, R.id.tv_act_details, "field 'tvActDetails'");
    view = finder.findRequiredView(source, R.id.iv_act_details, "field 'ivActDetails'");
    target.ivActDetails = view;
    view = finder.findRequiredView(source, R.id.ll_top_head, "field 'llTopHead'");
    target.llTopHead = finder.castView(view, R.id.ll_top_head, "field 'llTopHead'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'dragRecyclerView'");
    target.dragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'dragRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_collect_bottom, "field 'ivCollectBottom'");
    target.ivCollectBottom = finder.castView(view, R.id.iv_collect_bottom, "field 'ivCollectBottom'");
    view = finder.findRequiredView(source, R.id.tv_collect_bottom, "field 'tvCollectBottom'");
    target.tvCollectBottom = finder.castView(view, R.id.tv_collect_bottom, "field 'tvCollectBottom'");
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect'");
    target.rlCollect = finder.castView(view, R.id.rl_collect, "field 'rlCollect'");
    view = finder.findRequiredView(source, R.id.tv_goto_join, "field 'tvGotoJoin'");
    target.tvGotoJoin = finder.castView(view, R.id.tv_goto_join, "field 'tvGotoJoin'");
    view = finder.findRequiredView(source, R.id.rl_goto_join, "field 'rlGotoJoin'");
    target.rlGotoJoin = finder.castView(view, R.id.rl_goto_join, "field 'rlGotoJoin'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.rootView, "field 'mRootView'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is reset here, which drops the activity's references to the view
    // tree.
    target.actionBarView = null;
    target.tvActSpeak = null;
    target.ivActSpeak = null;
    target.tvActDetails = null;
    target.ivActDetails = null;
    target.llTopHead = null;
    target.appBarLayout = null;
    target.dragRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivCollectBottom = null;
    target.tvCollectBottom = null;
    target.rlCollect = null;
    target.tvGotoJoin = null;
    target.rlGotoJoin = null;
    target.mRootView = null;
  }
}
