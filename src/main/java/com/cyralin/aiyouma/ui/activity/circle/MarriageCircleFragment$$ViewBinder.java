/*
 * Binds the eight views that MarriageCircleFragment declares with @Bind, using the fragment's
 * inflated layout as source. Six of them are cast to their field types, and the two tab indicators
 * are stored as plain View without a cast. unbind nulls all eight fields, so views released after
 * onDestroyView are no longer referenced by the fragment.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class MarriageCircleFragment$$ViewBinder<T extends MarriageCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.content_frameLayout, "field 'mContentFrameLayout'");
    target.mContentFrameLayout = finder.castView(view, R.id.content_frameLayout, "field 'mContentFrameLayout'");
    // The sign_circle and sign_parenting fields are declared as View, so the found view is
    // assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.sign_circle, "field 'mSignCircle'");
    target.mSignCircle = view;
    view = finder.findRequiredView(source, R.id.sign_parenting, "field 'mSignParenting'");
    target.mSignParenting = view;
    // rl_circle and rl_parenting are the two tab areas whose clicks the fragment handles.
    view = finder.findRequiredView(source, R.id.rl_circle, "field 'mRlCircle'");
    target.mRlCircle = finder.castView(view, R.id.rl_circle, "field 'mRlCircle'");
    view = finder.findRequiredView(source, R.id.rl_parenting, "field 'mRlParenting'");
    target.mRlParenting = finder.castView(view, R.id.rl_parenting, "field 'mRlParenting'");
    view = finder.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle'");
    target.mTvCircle = finder.castView(view, R.id.tv_circle, "field 'mTvCircle'");
    view = finder.findRequiredView(source, R.id.tv_parenting, "field 'mTvParenting'");
    target.mTvParenting = finder.castView(view, R.id.tv_parenting, "field 'mTvParenting'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind assigned; the fragment calls this path through ButterKnife.unbind in
    // onDestroyView.
    target.mIvMessage = null;
    target.mContentFrameLayout = null;
    target.mSignCircle = null;
    target.mSignParenting = null;
    target.mRlCircle = null;
    target.mRlParenting = null;
    target.mTvCircle = null;
    target.mTvParenting = null;
  }
}
