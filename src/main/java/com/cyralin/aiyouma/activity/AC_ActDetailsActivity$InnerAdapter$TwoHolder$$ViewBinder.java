/*
 * Copies the views of the list's second row into a TwoHolder, and clears them again. That row
 * shows the newest message on the activity with its author, time, message total and one reply. The
 * lookups run against the row view given to TwoHolder's constructor. Each id is required and
 * castView checks the declared type, so bind throws on a missing or mistyped view.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class AC_ActDetailsActivity$InnerAdapter$TwoHolder$$ViewBinder<T extends AC_ActDetailsActivity.InnerAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // sdv_comment_avatar is a SimpleDraweeView, so bindPosition can pass the author's avatar
        // address straight to it.
        view = finder.findRequiredView(source, R.id.sdv_comment_avatar, "field 'mSdvCommentAvatar'");
        target.mSdvCommentAvatar = finder.castView(view, R.id.sdv_comment_avatar, "field 'mSdvCommentAvatar'");
        view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'mTvCommentName'");
        target.mTvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'mTvCommentName'");
        view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'");
        target.mTvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'mTvCommentTime'");
        view = finder.findRequiredView(source, R.id.tv_more_comment, "field 'mTvMoreComment'");
        target.mTvMoreComment = finder.castView(view, R.id.tv_more_comment, "field 'mTvMoreComment'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
        target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
        view = finder.findRequiredView(source, R.id.ll_message, "field 'mLlMessage'");
        target.mLlMessage = finder.castView(view, R.id.ll_message, "field 'mLlMessage'");
        // tv_hui_fu is the control whose click opens the activity's inline reply bar.
        view = finder.findRequiredView(source, R.id.tv_hui_fu, "field 'mTvHuiFu'");
        target.mTvHuiFu = finder.castView(view, R.id.tv_hui_fu, "field 'mTvHuiFu'");
        view = finder.findRequiredView(source, R.id.tv_return_message, "field 'mTvReturnMess'");
        target.mTvReturnMess = finder.castView(view, R.id.tv_return_message, "field 'mTvReturnMess'");
        view = finder.findRequiredView(source, R.id.tv_look_message, "field 'mTvLookMessage'");
        target.mTvLookMessage = finder.castView(view, R.id.tv_look_message, "field 'mTvLookMessage'");
        // rl_return_message wraps the single reply shown, and is hidden when the message has none.
        view = finder.findRequiredView(source, R.id.rl_return_message, "field 'mRlReturnMessage'");
        target.mRlReturnMessage = finder.castView(view, R.id.rl_return_message, "field 'mRlReturnMessage'");
        // iv_store_shop and tv_comment_name are shown one at a time: the icon when the message
        // comes from the shop, the name otherwise.
        view = finder.findRequiredView(source, R.id.iv_store_shop, "field 'ivStoreShop'");
        target.ivStoreShop = finder.castView(view, R.id.iv_store_shop, "field 'ivStoreShop'");
    }

    @Override
    public void unbind(T target) {
        // Clears the eleven fields that bind set.
        target.mSdvCommentAvatar = null;
        target.mTvCommentName = null;
        target.mTvCommentTime = null;
        target.mTvMoreComment = null;
        target.mTvMessage = null;
        target.mLlMessage = null;
        target.mTvHuiFu = null;
        target.mTvReturnMess = null;
        target.mTvLookMessage = null;
        target.mRlReturnMessage = null;
        target.ivStoreShop = null;

    }
}
