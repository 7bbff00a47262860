/*
 * Fills a list row holder's date text, link text and copy icon from the row view passed as source,
 * and clears them on unbind. Here the source is the row's own item view rather than an activity,
 * so each holder gets its own set of references.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_MorePanActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends Ac_MorePanActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_url, "field 'mTvUrl'");
        target.mTvUrl = finder.castView(view, R.id.tv_url, "field 'mTvUrl'");
        view = finder.findRequiredView(source, R.id.iv_copy, "field 'mIvCopy'");
        target.mIvCopy = finder.castView(view, R.id.iv_copy, "field 'mIvCopy'");
    }

    @Override
    public void unbind(T target) {
        target.mTvDate = null;
        target.mTvUrl = null;
        target.mIvCopy = null;
    }
}
