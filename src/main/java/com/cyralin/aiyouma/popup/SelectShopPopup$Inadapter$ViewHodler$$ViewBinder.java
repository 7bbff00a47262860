/*
 * Binds the single shop-name text view of a shop row holder by its resource id when
 * ButterKnife.bind runs; unbind sets it back to null, releasing the view.
 */
package com.cyralin.aiyouma.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class SelectShopPopup$Inadapter$ViewHodler$$ViewBinder<T extends SelectShopPopup.Inadapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
  }

  @Override
  public void unbind(T target) {
    target.tvShopName = null;
  }
}
