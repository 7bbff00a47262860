/*
 * Looks up the comment-list screen's seven bound views by id in the given source and stores each
 * one, cast to its field type, on the target activity; unbind clears the same seven fields. Each
 * field goes through findRequiredView, then castView with the same id and a field description that
 * the finder can use in its error messages.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.cgsoft.widget.R;

public class Ac_ActCommentListActivity$$ViewBinder<T extends Ac_ActCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The action bar id comes from net.cgsoft.widget.R, the same R class that the activity's @Bind
    // on actionBarView names, while the other six ids come from com.cyralin.youga.aiyouma.R.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBarView'");
    target.actionBarView = finder.castView(view, R.id.action_bar, "field 'actionBarView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, com.cyralin.youga.aiyouma.R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, com.cyralin.youga.aiyouma.R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.et_message, "field 'mEtMessage'");
    target.mEtMessage = finder.castView(view, com.cyralin.youga.aiyouma.R.id.et_message, "field 'mEtMessage'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rl_send_message, "field 'mLlSendMessage'");
    target.mLlSendMessage = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rl_send_message, "field 'mLlSendMessage'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.iv_send, "field 'mIvSend'");
    target.mIvSend = finder.castView(view, com.cyralin.youga.aiyouma.R.id.iv_send, "field 'mIvSend'");
    view = finder.findRequiredView(source, com.cyralin.youga.aiyouma.R.id.rootView, "field 'mRootView'");
    target.mRootView = finder.castView(view, com.cyralin.youga.aiyouma.R.id.rootView, "field 'mRootView'");
  }

  @Override
  public void unbind(T target) {
    target.actionBarView = null;
    target.mSwipeRefreshLayout = null;
    target.mDragRecyclerView = null;
    target.mEtMessage = null;
    target.mLlSendMessage = null;
    target.mIvSend = null;
    target.mRootView = null;
  }
}
