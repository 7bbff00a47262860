/*
 * Wires eight view fields of the search screen to views found by resource id, and clears them
 * again. bind looks up each view under source with findRequiredView, then casts it to the field's
 * type with castView. A missing id or a wrong view type fails with an error that names the quoted
 * field. unbind sets the same eight fields to null, so the activity no longer holds its views
 * after teardown. The activity calls ButterKnife.bind in onCreate, before its own code uses any of
 * these fields, and ButterKnife.unbind in onDestroy.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchTopicActivity$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.baby.SearchTopicActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines finds the view and then casts it. The quoted string is used only to
        // name the field in the error.
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");
        target.rl_left = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rl_left'");
        view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        target.mDragRecyclerView = (DragRecyclerView) finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
        target.mTagFlowLayout = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
        view = finder.findRequiredView(source, R.id.historyFlowLayout, "field 'mHistoryTagFlowLayout'");
        target.mHistoryTagFlowLayout = (TagFlowLayout) finder.castView(view, R.id.historyFlowLayout, "field 'mHistoryTagFlowLayout'");
        view = finder.findRequiredView(source, R.id.ll_clear, "field 'mLlClear'");
        target.mLlClear = (LinearLayout) finder.castView(view, R.id.ll_clear, "field 'mLlClear'");
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'mLlHint'");
        target.mLlHint = (LinearLayout) finder.castView(view, R.id.ll_hint, "field 'mLlHint'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set. After this, any use of them sees null.
        target.et_search = null;
        target.rl_left = null;
        target.mDragRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mTagFlowLayout = null;
        target.mHistoryTagFlowLayout = null;
        target.mLlClear = null;
        target.mLlHint = null;
    }
}
