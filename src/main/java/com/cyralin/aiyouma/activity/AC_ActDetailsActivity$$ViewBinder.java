/*
 * Copies views from the activity's inflated layout into its fields for ButterKnife, and clears
 * them again. onCreate calls ButterKnife.bind(this) right after setContentView, and that call runs
 * bind here. Each id goes through findRequiredView, so a layout missing any of them makes bind
 * throw. castView then turns the found view into the field's declared type and fails on a
 * mismatch. The quoted field text only names the field in those error messages, and unbind nulls
 * the same nineteen fields that bind sets.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * The fields carry no access modifier, so this class can assign them only because it sits in the
 * same package as the activity.
 */
public class AC_ActDetailsActivity$$ViewBinder<T extends AC_ActDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The action bar id comes from the widget library's R class rather than the app's, so the
        // activity layout must carry that library id.
        view = finder.findRequiredView(source, net.cgsoft.widget.R.id.action_bar, "field 'action_bar'");
        target.action_bar = finder.castView(view, net.cgsoft.widget.R.id.action_bar, "field 'action_bar'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_top_head, "field 'mLlTopHead'");
        target.mLlTopHead = finder.castView(view, R.id.ll_top_head, "field 'mLlTopHead'");
        view = finder.findRequiredView(source, R.id.tv_act_speak, "field 'mTvActSpeak'");
        target.mTvActSpeak = finder.castView(view, R.id.tv_act_speak, "field 'mTvActSpeak'");
        // The three tab indicators are kept as plain View, so the found view is assigned directly
        // with no cast, and any view type under these ids is accepted.
        view = finder.findRequiredView(source, R.id.iv_act_speak, "field 'mIvActSpeak'");
        target.mIvActSpeak = view;
        view = finder.findRequiredView(source, R.id.tv_act_message, "field 'mTvActMessage'");
        target.mTvActMessage = finder.castView(view, R.id.tv_act_message, "field 'mTvActMessage'");
        view = finder.findRequiredView(source, R.id.iv_act_message, "field 'mIvActMessage'");
        target.mIvActMessage = view;
        view = finder.findRequiredView(source, R.id.tv_act_details, "field 'mTvActDetails'");
        target.mTvActDetails = finder.castView(view, R.id.tv_act_details, "field 'mTvActDetails'");
        view = finder.findRequiredView(source, R.id.iv_act_details, "field 'mIvActDetails'");
        target.mIvActDetails = view;
        view = finder.findRequiredView(source, R.id.iv_collect_bottom, "field 'mIvCollectBottom'");
        target.mIvCollectBottom = finder.castView(view, R.id.iv_collect_bottom, "field 'mIvCollectBottom'");

        view = finder.findRequiredView(source, R.id.tv_collect_bottom, "field 'mTvCollectBottom'");
        target.mTvCollectBottom = finder.castView(view, R.id.tv_collect_bottom, "field 'mTvCollectBottom'");
        view = finder.findRequiredView(source, R.id.tv_goto_join, "field 'mTvGotoJoin'");

        target.mTvGotoJoin = finder.castView(view, R.id.tv_goto_join, "field 'mTvGotoJoin'");

        view = finder.findRequiredView(source, R.id.rl_goto_join, "field 'mRlGotoJoin'");
        target.mRlGotoJoin = finder.castView(view, R.id.rl_goto_join, "field 'mRlGotoJoin'");
        view = finder.findRequiredView(source, R.id.rl_collect, "field 'mRlcollect'");
        target.mRlcollect = finder.castView(view, R.id.rl_collect, "field 'mRlcollect'");
        view = finder.findRequiredView(source, R.id.rl_send_message, "field 'mRlSendMessage'");
        target.mRlSendMessage = finder.castView(view, R.id.rl_send_message, "field 'mRlSendMessage'");
        // et_message is the reply input that the activity reads in its send handler and clears
        // after a successful reply.
        view = finder.findRequiredView(source, R.id.et_message, "field 'mEtMessage'");
        target.mEtMessage = finder.castView(view, R.id.et_message, "field 'mEtMessage'");
        view = finder.findRequiredView(source, R.id.iv_send, "field 'mIvSend'");
        target.mIvSend = finder.castView(view, R.id.iv_send, "field 'mIvSend'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any read of these fields sees null, which is why the activity's response
        // handler checks mSwipeRefreshLayout before touching the views.
        target.action_bar = null;
        target.mSwipeRefreshLayout = null;
        target.mDragRecyclerView = null;
        target.mLlTopHead = null;
        target.mTvActSpeak = null;
        target.mIvActSpeak = null;
        target.mTvActMessage = null;
        target.mIvActMessage = null;
        target.mTvActDetails = null;
        target.mIvActDetails = null;
        target.mIvCollectBottom = null;
        target.mTvCollectBottom = null;
        target.mTvGotoJoin = null;
        target.mRlGotoJoin = null;
        target.mRlcollect = null;
        target.mRlSendMessage = null;
        target.mEtMessage = null;
        target.mIvSend = null;
        target.mLlBottom = null;

    }
}
