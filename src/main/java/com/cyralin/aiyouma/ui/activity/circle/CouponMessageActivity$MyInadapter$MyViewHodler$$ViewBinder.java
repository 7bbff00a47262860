/*
 * Binds the six row views that each CouponMessageActivity list holder declares. bind runs once per
 * holder, from the holder's constructor, with the inflated item view as source. It finds each
 * required view by id, casts it to the field's type and assigns it. unbind nulls the same six
 * fields. A missing id makes findRequiredView fail, and the message names the field that could not
 * be bound.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class CouponMessageActivity$MyInadapter$MyViewHodler$$ViewBinder<T extends CouponMessageActivity.MyInadapter.MyViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_que_num holds the "Q" number label, and tv_qus holds the question text.
    view = finder.findRequiredView(source, R.id.tv_que_num, "field 'tvQueNum'");
    target.tvQueNum = finder.castView(view, R.id.tv_que_num, "field 'tvQueNum'");
    view = finder.findRequiredView(source, R.id.tv_qus, "field 'tvQus'");
    target.tvQus = finder.castView(view, R.id.tv_qus, "field 'tvQus'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The field is spelled rlbg while the id is rl_bg, so the message string uses the field name.
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlbg'");
    target.rlbg = finder.castView(view, R.id.rl_bg, "field 'rlbg'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the same order bind assigned them, leaving the holder without view
    // references.
    target.tvQueNum = null;
    target.tvQus = null;
    target.llItem = null;
    target.tvContent = null;
    target.rlbg = null;
    target.ivArrow = null;
  }
}
