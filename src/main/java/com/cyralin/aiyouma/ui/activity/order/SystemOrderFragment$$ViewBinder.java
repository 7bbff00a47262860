/*
 * Binds ten header and container views of the order screen into the fragment's fields by id, and
 * clears all of them on unbind. Eight are cast to their declared widget types. The two sign fields
 * are plain View, so they are assigned without a cast. Every lookup is required, so a layout
 * missing any id fails during bind, with the field name in the error text.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

// Generated code from Butter Knife. Do not modify!
public class SystemOrderFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.activity.order.SystemOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The frame bound here is the container that the fragment later adds its child fragment to, so
   * it must be in the layout before the first transaction.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = (ImageView) finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.content_order_frameLayout, "field 'mContentFrameLayout'");
    target.mContentFrameLayout = (FrameLayout) finder.castView(view, R.id.content_order_frameLayout, "field 'mContentFrameLayout'");
    view = finder.findRequiredView(source, R.id.sign_circle, "field 'mSignCircle'");
    target.mSignCircle = view;
    view = finder.findRequiredView(source, R.id.sign_parenting, "field 'mSignParenting'");
    target.mSignParenting = view;
    view = finder.findRequiredView(source, R.id.rl_circle, "field 'mRlCircle'");
    target.mRlCircle = (RelativeLayout) finder.castView(view, R.id.rl_circle, "field 'mRlCircle'");
    view = finder.findRequiredView(source, R.id.rl_parenting, "field 'mRlParenting'");
    target.mRlParenting = (RelativeLayout) finder.castView(view, R.id.rl_parenting, "field 'mRlParenting'");
    view = finder.findRequiredView(source, R.id.ll_myorder, "field 'mLlMyorder'");
    target.mLlMyorder = (LinearLayout) finder.castView(view, R.id.ll_myorder, "field 'mLlMyorder'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle'");
    target.mTvCircle = (TextView) finder.castView(view, R.id.tv_circle, "field 'mTvCircle'");
    view = finder.findRequiredView(source, R.id.tv_parenting, "field 'mTvParenting'");
    target.mTvParenting = (TextView) finder.castView(view, R.id.tv_parenting, "field 'mTvParenting'");
  }

  /**
   * Called from the fragment's onDestroyView; after it, getIvMessage returns null.
   */
  @Override public void unbind(T target) {
    target.mIvMessage = null;
    target.mContentFrameLayout = null;
    target.mSignCircle = null;
    target.mSignParenting = null;
    target.mRlCircle = null;
    target.mRlParenting = null;
    target.mLlMyorder = null;
    target.mLlSearch = null;
    target.mTvCircle = null;
    target.mTvParenting = null;
  }
}
