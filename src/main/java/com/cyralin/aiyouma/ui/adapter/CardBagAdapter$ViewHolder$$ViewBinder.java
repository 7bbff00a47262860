/*
 * Copies the three row views of a card bag item into a CardBagAdapter.ViewHolder and later drops
 * them. bind finds each id in the source view and casts it into its field, failing with the quoted
 * field name if a view is absent. unbind nulls those same three fields.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class CardBagAdapter$ViewHolder$$ViewBinder<T extends CardBagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'mTvCardNumber'");
    target.mTvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'mTvCardNumber'");
    view = finder.findRequiredView(source, R.id.iv_enjoy, "field 'mIvEnjoy'");
    target.mIvEnjoy = finder.castView(view, R.id.iv_enjoy, "field 'mIvEnjoy'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvCardNumber = null;
    target.mIvEnjoy = null;
  }
}
