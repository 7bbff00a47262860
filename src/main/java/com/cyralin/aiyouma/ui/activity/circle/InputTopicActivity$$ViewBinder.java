/*
 * Connects InputTopicActivity's view fields to the views of its inflated layout and releases them
 * again. bind looks up each of the nine views by resource id through the Finder, which fails with
 * the quoted field name when a required view is missing, then casts it to the field's declared
 * type. unbind sets the same nine fields back to null so the activity no longer holds its views.
 * bind must run before any of these fields is read, and the fields handled here have to match the
 * @Bind annotations in the activity.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InputTopicActivity$$ViewBinder<T extends InputTopicActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
    target.mTagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'mLlLabel'");
    target.mLlLabel = finder.castView(view, R.id.ll_label, "field 'mLlLabel'");
    view = finder.findRequiredView(source, R.id.tv_circle_name, "field 'mTvCircleName'");
    target.mTvCircleName = finder.castView(view, R.id.tv_circle_name, "field 'mTvCircleName'");
    view = finder.findRequiredView(source, R.id.ll_submit_circle, "field 'mLlSubmitCircle'");
    target.mLlSubmitCircle = finder.castView(view, R.id.ll_submit_circle, "field 'mLlSubmitCircle'");
  }

  /**
   * Clears exactly the fields that bind assigned; a field added to bind but not here would keep
   * its view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mDragRecyclerView = null;
    target.mTagFlowLayout = null;
    target.mLlLabel = null;
    target.mTvCircleName = null;
    target.mLlSubmitCircle = null;
  }
}
