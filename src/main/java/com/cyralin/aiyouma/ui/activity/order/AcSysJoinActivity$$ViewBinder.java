/*
 * Binds AcSysJoinActivity's six view fields to the views with the same ids: the toolbar, the name
 * and WeChat inputs, the number text, the WeChat row and the commit button. unbind clears them by
 * nulling each field. Each lookup is a required find followed by a cast to the field's declared
 * type, so mTvName and mTvWechat receive EditText views and mTvNumber a plain TextView.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class AcSysJoinActivity$$ViewBinder<T extends AcSysJoinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat'");
        target.mTvWechat = finder.castView(view, R.id.tv_wechat, "field 'mTvWechat'");
        view = finder.findRequiredView(source, R.id.rl_wechat, "field 'mRlWechat'");
        target.mRlWechat = finder.castView(view, R.id.rl_wechat, "field 'mRlWechat'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit'");
        target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mTvName = null;
        target.mTvNumber = null;
        target.mTvWechat = null;
        target.mRlWechat = null;
        target.mTvCommit = null;
    }
}
