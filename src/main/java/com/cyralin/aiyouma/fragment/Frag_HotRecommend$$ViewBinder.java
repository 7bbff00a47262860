/*
 * Fills Frag_HotRecommend's sr_refresh and lv_hot fields from a view tree through ButterKnife.
 * bind looks up each view by id as required and casts it to the field's type, reporting the quoted
 * field name if the id is missing. unbind sets both fields back to null.
 */
package com.cyralin.aiyouma.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Frag_HotRecommend$$ViewBinder<T extends Frag_HotRecommend> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'");
        target.sr_refresh = finder.castView(view, R.id.sr_refresh, "field 'sr_refresh'");
        view = finder.findRequiredView(source, R.id.lv_hot, "field 'lv_hot'");
        target.lv_hot = finder.castView(view, R.id.lv_hot, "field 'lv_hot'");
    }

    @Override
    public void unbind(T target) {
        target.sr_refresh = null;
        target.lv_hot = null;
    }
}
