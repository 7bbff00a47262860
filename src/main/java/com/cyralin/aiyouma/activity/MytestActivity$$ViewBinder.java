/*
 * Connects MytestActivity's annotated fields to the views of its layout and releases them again.
 * bind looks up each of the six ids in source through the finder, casts each view to its field's
 * type and stores it on the target. unbind nulls the same six fields so the activity no longer
 * holds its views.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class MytestActivity$$ViewBinder<T extends MytestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string only labels the field in the error ButterKnife raises when the id is absent or of
    // the wrong type, so a bad layout fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = (ActionBarView) finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.honey, "field 'mHoney'");
    target.mHoney = (EditText) finder.castView(view, R.id.honey, "field 'mHoney'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = (DragRecyclerView) finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mContent = null;
    target.mHoney = null;
    target.mEtName = null;
    target.mBtnSubmit = null;
    target.mDragRecyclerView = null;
  }
}
